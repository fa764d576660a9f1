/*
 * Builds one Room database named dap-database on first request and hands the same instance to
 * every later caller, which reaches the tables through the abstract DAO accessors. The builder
 * registers thirteen migration steps covering versions 1 through 14. When the installed database
 * is older, Room runs the matching steps in ascending order when it opens the file. Each step
 * either adds columns to existing tables or creates a new table.
 */
package com.calrilin.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calrilin.application.DAPApplication;
import com.calrilin.database.dao.LoginDao;
import com.calrilin.database.dao.MenuDao;
import com.calrilin.database.dao.MyDownloadDao;
import com.calrilin.database.dao.NativeUploadMediaDao;
import com.calrilin.database.dao.RecomendedVideoDao;
import com.calrilin.database.dao.UpdateHistoryDao;
import com.calrilin.database.dao.UploadMediaDao;

/**
 * To prepare/access local database.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * The single shared database, created lazily. It is only read or written inside the
     * synchronized getAppDatabase, so two threads racing on first use cannot build two instances.
     */
    private static AppDatabase _instance;

    /**
     * Table definition executed by MIGRATION_9_10. After migrating, Room compares this table with
     * the schema it expects for NativeUploadEntity, so any change to a column name, type,
     * nullability or the primary key must be matched there, or opening the database fails. _id is
     * declared NOT NULL explicitly because SQLite allows NULL in a TEXT primary key.
     */
    private static final String CREATE_NATIVEUPLOADENTITY_QUERY = "CREATE TABLE NativeUploadEntity "
            + "(_id TEXT NOT NULL, "
            + "userId TEXT, "
            + "downloadStatus INTEGER NOT NULL DEFAULT 0, "
            + "downloadedSize INTEGER NOT NULL DEFAULT 0, "
            + "channelId TEXT, "
            + "uploadedSize INTEGER NOT NULL DEFAULT 0, "
            + "packetNo INTEGER NOT NULL DEFAULT 0, "
            + "totalNoOfPackets INTEGER NOT NULL DEFAULT 0, "
            + "type TEXT, "
            + "tags TEXT, "
            + "des TEXT, "
            + "dur TEXT, "
            + "tm INTEGER NOT NULL DEFAULT 0, "
            + "tz TEXT, "
            + "uploadedStatus INTEGER NOT NULL DEFAULT 0, "
            + "fileSize INTEGER NOT NULL DEFAULT 0, "
            + "sscToken TEXT, "
            + "title TEXT, "
            + "sourceType TEXT, "
            + "mapId TEXT, "
            + "recordVideoFor INTEGER NOT NULL DEFAULT 0, "
            + "source TEXT, "
            + "downloadUrl TEXT, "
            + "timeStamp INTEGER NOT NULL DEFAULT 0, "
            + "totalSize TEXT, "
            + "imgDefault TEXT, "
            + "filePath TEXT, PRIMARY KEY(_id));";

    /**
     * Returns the shared database, building it on the first call with the application object as
     * context. The method lock makes the null check and the assignment one step. Room opens the
     * file, and runs any migration, on first DAO access rather than here.
     */
    public static synchronized AppDatabase getAppDatabase() {
        if (_instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(DAPApplication.getInstance(), AppDatabase.class, "dap-database");
            // Permits DAO calls on the Android main thread. Without it Room throws when a query
            // runs there, so removing it means moving every caller off the main thread first.
            builder.allowMainThreadQueries();
            // If Room finds no chain of registered migrations from the installed version to the
            // current one, it drops and recreates all tables instead of failing, losing local
            // data. A gap in the list below therefore wipes users on that version rather than
            // crashing.
            builder.fallbackToDestructiveMigration();
            // Each step must start exactly where the previous one ends. For example, a database at
            // version 9 runs MIGRATION_9_10 through MIGRATION_13_14, five steps, in that order.
            builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8
                    , MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14
            );
            // The raw Builder type makes build() return RoomDatabase, hence the cast back to
            // AppDatabase.
            _instance = (AppDatabase) builder.build();
        }
        return _instance;
    }

    /**
     * Room supplies the implementation of each abstract DAO accessor in this class.
     */
    public abstract LoginDao loginDao();

    public abstract MenuDao getMenuDao();

    public abstract UploadMediaDao getUploadMediaDao();

    public abstract RecomendedVideoDao recommendedVideoDao();

    public abstract UpdateHistoryDao updateHistoryDao();

    public abstract MyDownloadDao myDownloadsDao();

    public abstract NativeUploadMediaDao getNativeUploadMediaDao();


    /**
     * SQLite rejects an added NOT NULL column without a DEFAULT, and existing rows need a value,
     * so existing logins get isFirstTimeLoggedIn 0 while isoCode is NULL.
     */
    private static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE LoginEntity  ADD COLUMN isoCode TEXT");
            db.execSQL("ALTER TABLE LoginEntity  ADD COLUMN isFirstTimeLoggedIn INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Creates MenuEntity with an AUTOINCREMENT integer key, so SQLite never reuses ids of deleted
     * rows.
     */
    private static final androidx.room.migration.Migration MIGRATION_2_3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Creating new tables and setting schema
            db.execSQL("CREATE TABLE 'MenuEntity' " +
                    "('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "'mainMenuItems' TEXT)");
        }
    };

    /**
     * Adds the same columns to both video tables. Most later steps repeat this pairing of
     * RecomendedVideoResponse and ShareExpertiseEntity.
     */
    private static final androidx.room.migration.Migration MIGRATION_3_4 = new androidx.room.migration.Migration(3, 4) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN fileSizeOnline TEXT");
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN ascomPoolJSON TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN fileSizeOnline TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN ascomPoolJSON TEXT");
        }
    };

    /**
     * downloadedPercentage starts at 0 for every row already stored in either table.
     */
    private static final androidx.room.migration.Migration MIGRATION_4_5 = new androidx.room.migration.Migration(4, 5) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN downloadedPercentage INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN downloadedPercentage INTEGER NOT NULL DEFAULT 0");
        }
    };

    /* Added column :CourseContentType in both the tables*/
    private static final androidx.room.migration.Migration MIGRATION_5_6 = new androidx.room.migration.Migration(5, 6) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN courseContentType TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN courseContentType TEXT");
        }
    };

    /* Added column :isCertification in both the tables*/
    private static final androidx.room.migration.Migration MIGRATION_6_7 = new androidx.room.migration.Migration(6, 7) {
        // isCertification is nullable TEXT, while isCourseLocked is a NOT NULL integer that
        // existing rows receive as 0.
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN isCertification TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN isCertification TEXT");
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN isCourseLocked INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN isCourseLocked INTEGER NOT NULL DEFAULT 0");
        }
    };

    /* Added column :statusVT in both the tables*/
    private static final androidx.room.migration.Migration MIGRATION_7_8 = new androidx.room.migration.Migration(7, 8) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN statusVT TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN statusVT TEXT");
        }
    };
    /* Added column :vcs and :audioURL in both the tables*/
    private static final androidx.room.migration.Migration MIGRATION_8_9 = new androidx.room.migration.Migration(8, 9) {
        // vcs gets 0 for old rows, and audioURL stays NULL until rewritten.
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN vcs INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN vcs INTEGER NOT NULL DEFAULT 0");

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN audioURL TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN audioURL TEXT");
        }
    };
    /**
     * Creates NativeUploadEntity from the definition above. Without IF NOT EXISTS the statement
     * fails on an existing table, so it relies on Room running this step only when upgrading from
     * version 9.
     */
    private static final androidx.room.migration.Migration MIGRATION_9_10 = new androidx.room.migration.Migration(9, 10) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Creating new tables and setting schema
            db.execSQL(CREATE_NATIVEUPLOADENTITY_QUERY);
        }
    };

    /* Added column :startDate and :endDate in both the tables, old columns added*/
    private static final androidx.room.migration.Migration MIGRATION_10_11 = new androidx.room.migration.Migration(10, 11) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN startDate INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN startDate INTEGER NOT NULL DEFAULT 0");

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN endDate INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN endDate INTEGER NOT NULL DEFAULT 0");

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN startDateDisplay TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN startDateDisplay TEXT");

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN endDateDisplay TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN endDateDisplay TEXT");

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN joinMeetingPath TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN joinMeetingPath TEXT");

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN buttonValue TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN buttonValue TEXT");

            // These four columns go only into ShareExpertiseEntity, and RecomendedVideoResponse
            // receives none of them in this step.
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN sscToken TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN mapId TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN recordVideoFor INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN isCompressed INTEGER NOT NULL DEFAULT 0");

        }
    };

    /* Added column :timeSpent in both the tables recomended and share*/
    private static final androidx.room.migration.Migration MIGRATION_11_12 = new androidx.room.migration.Migration(11, 12) {
        // timeSpent is nullable TEXT, so rows stored before this step read back with no value.
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN timeSpent TEXT");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN timeSpent TEXT");

        }
    };

    /* Added column :isViewedMedipedia , isNotesEnabled ,isRatingEnabled in both the tables*/
    private static final androidx.room.migration.Migration MIGRATION_12_13 = new androidx.room.migration.Migration(12, 13) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN isViewedMedipedia INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN isViewedMedipedia INTEGER NOT NULL DEFAULT 0");

            // Unlike isViewedMedipedia, which defaults to 0, isNotesEnabled and isRatingEnabled
            // default to 1, so rows stored before this step come out with both enabled.
            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN isNotesEnabled INTEGER NOT NULL DEFAULT 1");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN isNotesEnabled INTEGER NOT NULL DEFAULT 1");

            db.execSQL("ALTER TABLE RecomendedVideoResponse  ADD COLUMN isRatingEnabled INTEGER NOT NULL DEFAULT 1");
            db.execSQL("ALTER TABLE ShareExpertiseEntity  ADD COLUMN isRatingEnabled INTEGER NOT NULL DEFAULT 1");

        }
    };

    /**
     * Last registered step. The new LoginEntity column is nullable TEXT, so existing logins get
     * NULL.
     */
    private static final androidx.room.migration.Migration MIGRATION_13_14 = new androidx.room.migration.Migration(13, 14) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Altering schema to add new columns
            db.execSQL("ALTER TABLE LoginEntity  ADD COLUMN beltabexPassword TEXT");
        }
    };

}
