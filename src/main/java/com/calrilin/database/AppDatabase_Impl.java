/*
 * Implements the abstract AppDatabase with Room, in three parts: it declares a seven-table SQLite
 * schema, checks an existing file against that schema, and hands out DAO objects that are built on
 * first use. createOpenHelper plugs a RoomOpenHelper delegate for schema version 14 into the
 * configured SupportSQLiteOpenHelper factory. Room then calls the delegate's hooks as the file is
 * created, upgraded or opened: createAllTables, onCreate, the migration hooks, onValidateSchema
 * and onOpen. The same seven table names recur in createAllTables, dropAllTables, clearAllTables,
 * createInvalidationTracker and onValidateSchema, so adding or renaming a table means changing all
 * five together. Each DAO getter caches one instance per database object in a volatile field, and
 * threads share that instance.
 */
package com.calrilin.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calrilin.database.dao.LoginDao;
import com.calrilin.database.dao.LoginDao_Impl;
import com.calrilin.database.dao.MenuDao;
import com.calrilin.database.dao.MenuDao_Impl;
import com.calrilin.database.dao.MyDownloadDao;
import com.calrilin.database.dao.MyDownloadDao_Impl;
import com.calrilin.database.dao.NativeUploadMediaDao;
import com.calrilin.database.dao.NativeUploadMediaDao_Impl;
import com.calrilin.database.dao.RecomendedVideoDao;
import com.calrilin.database.dao.RecomendedVideoDao_Impl;
import com.calrilin.database.dao.UpdateHistoryDao;
import com.calrilin.database.dao.UpdateHistoryDao_Impl;
import com.calrilin.database.dao.UploadMediaDao;
import com.calrilin.database.dao.UploadMediaDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete, final AppDatabase that fills in the abstract schema hooks and DAO getters. Its only
 * state of its own is the seven DAO references, all starting null. It also relies on the inherited
 * mDatabase and mCallbacks fields from RoomDatabase.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached LoginDao, null until loginDao() first runs. The field is volatile so that a thread
   * reading it outside the lock sees a fully built LoginDao_Impl and never a half-constructed one.
   * That guarantee is what makes the getter's unlocked fast path correct.
   */
  private volatile LoginDao _loginDao;

  /**
   * Cached RecomendedVideoDao behind recommendedVideoDao(). It is written once under the monitor
   * of this database object and read without locking after that.
   */
  private volatile RecomendedVideoDao _recomendedVideoDao;

  /**
   * Cached UpdateHistoryDao behind updateHistoryDao(). It follows the same pattern: null until
   * first use, volatile, and created under the lock.
   */
  private volatile UpdateHistoryDao _updateHistoryDao;

  /**
   * Cached MenuDao returned by getMenuDao(). It stays null until that getter is first called, so
   * no MenuDao_Impl exists for a database that never asks for one.
   */
  private volatile MenuDao _menuDao;

  /**
   * Cached NativeUploadMediaDao returned by getNativeUploadMediaDao(). It is created lazily while
   * holding the lock on this database object.
   */
  private volatile NativeUploadMediaDao _nativeUploadMediaDao;

  /**
   * Deletes every row from all seven tables in one transaction, then compacts the file, leaving
   * the schema in place. A table that exists in createAllTables but is missing from this list
   * keeps its rows after a clear.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException when called on the Android main thread, unless the builder
    // allowed main-thread queries. Seven deletes plus a VACUUM can block for a long time.
    super.assertNotMainThread();
    // Asking for the writable database may itself create, migrate and validate the file through
    // the helper built in createOpenHelper, so schema errors can surface from this line.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Each statement from here on runs inside the try, so the finally block below runs even if a
    // DELETE throws.
    try {
      // Starts the transaction through RoomDatabase rather than directly on _db. That way Room's
      // own bookkeeping applies: invalidation triggers are synced before the writes, and observers
      // hear about the changes once the transaction ends.
      super.beginTransaction();
      // No table declares a foreign key (every foreign-key set in onValidateSchema is empty), so
      // the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `LoginEntity`");
      _db.execSQL("DELETE FROM `RecommendedVideoEntity`");
      _db.execSQL("DELETE FROM `RecomendedVideoResponse`");
      _db.execSQL("DELETE FROM `UpdateHistoryEntity`");
      _db.execSQL("DELETE FROM `ShareExpertiseEntity`");
      _db.execSQL("DELETE FROM `MenuEntity`");
      _db.execSQL("DELETE FROM `NativeUploadEntity`");
      // Marks the deletes for commit. If any DELETE above throws first, this line is skipped and
      // endTransaction rolls back all seven, so the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. When a DELETE failed, the checkpoint and VACUUM below still run
      // before the original exception leaves the method.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If an outer transaction is still open at this
      // point, compaction is skipped and the file keeps its current size.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes go back to the filesystem.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room which tables to watch, so that observers registered through the invalidation
   * tracker are notified when rows in those tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty: no tracked table is an FTS table paired with a shadow content table, so no name has
    // to be redirected.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: the schema defines no database views, so no view has to be expanded into the tables
    // it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly. The tracker rejects observers on any
    // table name that is not in this list, so a new table has to be added here before its queries
    // can be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LoginEntity","RecommendedVideoEntity","RecomendedVideoResponse","UpdateHistoryEntity","ShareExpertiseEntity","MenuEntity","NativeUploadEntity");
  }

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for all access to the file. The
   * RoomOpenHelper callback below decides whether to create, migrate or only validate the file
   * when it is first opened.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 14 is compared with the file's stored user_version to choose between create and
    // upgrade. The two strings after the delegate are the identity hash, which createAllTables
    // also writes into room_master_table, and a legacy hash that Room accepts in its place. A
    // stored hash matching neither makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs on a brand-new file, and after a destructive migration has dropped everything. IF NOT
      // EXISTS makes each statement do nothing when the table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // apiToken is the only NOT NULL text column and the sole primary key. A second row with an
        // existing apiToken therefore conflicts with the stored row instead of adding another; how
        // that conflict resolves depends on the DAO's insert strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginEntity` (`userName` TEXT, `userFullName` TEXT, `email` TEXT, `channelName` TEXT, `roleName` TEXT, `deviceKey` TEXT, `userKey` TEXT, `userId` TEXT, `password` TEXT, `beltabexPassword` TEXT, `apiToken` TEXT NOT NULL, `token` TEXT, `isoCode` TEXT, `isFirstTimeLoggedIn` INTEGER NOT NULL, PRIMARY KEY(`apiToken`))");
        // Single-column table keyed by a non-null text id, so the same id can be stored only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedVideoEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Wide table whose only primary key is `_id`. Every INTEGER column is NOT NULL and cannot
        // hold NULL, while every other TEXT column may be NULL, including number-like values such
        // as likeCount and viewCount.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecomendedVideoResponse` (`_id` TEXT NOT NULL, `groupId` TEXT, `VideoDuration` TEXT, `avgRating` TEXT, `recommended` TEXT, `htmlUrl` TEXT, `Datacourseid` TEXT, `keywords` TEXT, `videoSrc` TEXT, `isActive` TEXT, `filePath` TEXT, `fileSizeOnline` TEXT, `downloadUrl` TEXT, `source` TEXT, `statistics` TEXT, `commentCount` TEXT, `conversationCount` TEXT, `notesCount` TEXT, `skillCoachingCount` TEXT, `dislikeCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, `imgHigh` TEXT, `imgMedium` TEXT, `imgDefault` TEXT, `description` TEXT, `title` TEXT, `publishedAt` TEXT, `channelTitle` TEXT, `channelId` TEXT, `videoId` TEXT, `isWatchLater` TEXT, `edWatchLater` INTEGER NOT NULL, `displaySkillCoaching` TEXT, `TotalUsersRated` TEXT, `usrRating` TEXT, `isSkillCoaching` INTEGER NOT NULL, `launchTime` INTEGER NOT NULL, `totalSize` TEXT, `downloadedSize` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `storedPath` TEXT, `downloadStatus` INTEGER NOT NULL, `userId` TEXT, `is_shared` TEXT, `vcs` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `ascomPoolJSON` TEXT, `courseContentType` TEXT, `isCertification` TEXT, `listType` INTEGER NOT NULL, `downloadedPercentage` INTEGER NOT NULL, `isCourseLocked` INTEGER NOT NULL, `audioURL` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `startDateDisplay` TEXT, `endDateDisplay` TEXT, `joinMeetingPath` TEXT, `buttonValue` TEXT, `timeSpent` TEXT, `isViewedMedipedia` INTEGER NOT NULL, `isNotesEnabled` INTEGER NOT NULL, `isRatingEnabled` INTEGER NOT NULL, `mid` TEXT, `__v` INTEGER NOT NULL, `imgSrc` TEXT, `statusVT` TEXT, `isCheck` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Keyed by a text id. launchedTimeStamp and isSynced are required integers; timeZone may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateHistoryEntity` (`id` TEXT NOT NULL, `launchedTimeStamp` INTEGER NOT NULL, `timeZone` TEXT, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds 15 columns of its own, uploadedSize through isCompressed, followed by all 69
        // columns of RecomendedVideoResponse, for 84 in total. `_id` is still the sole primary key
        // even though it is not the first column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShareExpertiseEntity` (`uploadedSize` INTEGER NOT NULL, `packetNo` INTEGER NOT NULL, `totalNoOfPackets` INTEGER NOT NULL, `type` TEXT, `tags` TEXT, `des` TEXT, `dur` TEXT, `tm` INTEGER NOT NULL, `tz` TEXT, `uploadedStatus` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `sscToken` TEXT, `mapId` TEXT, `recordVideoFor` INTEGER NOT NULL, `isCompressed` INTEGER NOT NULL, `_id` TEXT NOT NULL, `groupId` TEXT, `VideoDuration` TEXT, `avgRating` TEXT, `recommended` TEXT, `htmlUrl` TEXT, `Datacourseid` TEXT, `keywords` TEXT, `videoSrc` TEXT, `isActive` TEXT, `filePath` TEXT, `fileSizeOnline` TEXT, `downloadUrl` TEXT, `source` TEXT, `statistics` TEXT, `commentCount` TEXT, `conversationCount` TEXT, `notesCount` TEXT, `skillCoachingCount` TEXT, `dislikeCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, `imgHigh` TEXT, `imgMedium` TEXT, `imgDefault` TEXT, `description` TEXT, `title` TEXT, `publishedAt` TEXT, `channelTitle` TEXT, `channelId` TEXT, `videoId` TEXT, `isWatchLater` TEXT, `edWatchLater` INTEGER NOT NULL, `displaySkillCoaching` TEXT, `TotalUsersRated` TEXT, `usrRating` TEXT, `isSkillCoaching` INTEGER NOT NULL, `launchTime` INTEGER NOT NULL, `totalSize` TEXT, `downloadedSize` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `storedPath` TEXT, `downloadStatus` INTEGER NOT NULL, `userId` TEXT, `is_shared` TEXT, `vcs` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `ascomPoolJSON` TEXT, `courseContentType` TEXT, `isCertification` TEXT, `listType` INTEGER NOT NULL, `downloadedPercentage` INTEGER NOT NULL, `isCourseLocked` INTEGER NOT NULL, `audioURL` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `startDateDisplay` TEXT, `endDateDisplay` TEXT, `joinMeetingPath` TEXT, `buttonValue` TEXT, `timeSpent` TEXT, `isViewedMedipedia` INTEGER NOT NULL, `isNotesEnabled` INTEGER NOT NULL, `isRatingEnabled` INTEGER NOT NULL, `mid` TEXT, `__v` INTEGER NOT NULL, `imgSrc` TEXT, `statusVT` TEXT, `isCheck` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // The only table with an integer key that SQLite assigns. AUTOINCREMENT gives each new row
        // an id larger than any id this table has used before, even after deletions, and SQLite
        // tracks that counter in its internal sqlite_sequence table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mainMenuItems` TEXT)");
        // Primary key `_id`, 27 columns. It shares upload-tracking names such as packetNo,
        // totalNoOfPackets and uploadedStatus with ShareExpertiseEntity, but it has a sourceType
        // column that table lacks and none of the video-metadata columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NativeUploadEntity` (`_id` TEXT NOT NULL, `userId` TEXT, `downloadStatus` INTEGER NOT NULL, `downloadedSize` INTEGER NOT NULL, `channelId` TEXT, `uploadedSize` INTEGER NOT NULL, `packetNo` INTEGER NOT NULL, `totalNoOfPackets` INTEGER NOT NULL, `type` TEXT, `tags` TEXT, `des` TEXT, `dur` TEXT, `tm` INTEGER NOT NULL, `tz` TEXT, `uploadedStatus` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `title` TEXT, `sourceType` TEXT, `sscToken` TEXT, `mapId` TEXT, `recordVideoFor` INTEGER NOT NULL, `source` TEXT, `downloadUrl` TEXT, `timeStamp` INTEGER NOT NULL, `totalSize` TEXT, `imgDefault` TEXT, `filePath` TEXT, PRIMARY KEY(`_id`))");
        // Room's bookkeeping table. It is absent from the invalidation tracker, clearAllTables and
        // dropAllTables, so its row survives a clear and a destructive drop.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row, so running this again
        // overwrites the stored hash instead of adding a second. The value must equal the identity
        // hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a47c2400f692ac12fc7ad80d3566695')");
      }

      // Called for a destructive migration, when no migration path reaches version 14 and the
      // builder allows fallback. createAllTables then rebuilds the tables empty, so every stored
      // row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LoginEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecommendedVideoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecomendedVideoResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `UpdateHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ShareExpertiseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NativeUploadEntity`");
        // mCallbacks holds the RoomDatabase.Callback objects added on the builder and may be null
        // when none were added. Each callback is told after the drop so it can react to the loss
        // of data.
        if (mCallbacks != null) {
          // Iterates by index over a size captured before the loop starts; a callback added to the
          // list during the loop is not called this time.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, when the file is newly created, and hands the database
      // to each registered callback, for example to seed rows. It does not run when an existing
      // file is opened.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished. Order matters here:
      // mDatabase and the invalidation tracker are set up before the user callbacks, so any query
      // a callback makes meets a database that is ready and tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the inherited field that RoomDatabase checks when reporting
        // whether the database is open.
        mDatabase = _db;
        // Creates the tracker's temporary modification-log table and triggers on this connection.
        // Without this step, changes to the seven tables would never reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops any triggers Room keeps for FTS content sync before migration statements run, so
      // those statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: with the shadow table map empty, no table in this schema has sync triggers to
      // rebuild after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file with what the entities expect and stops at the first
      // difference. Room turns a false result into an exception while opening. A migration that
      // leaves a column with the wrong type, nullability or key position therefore fails loudly
      // instead of letting later reads misbehave.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 14 matches the number of columns put below. Each Column gives the name, SQLite
        // type, NOT NULL flag, position in the primary key (0 when outside it) and default value
        // (null, since none is declared). CREATED_FROM_ENTITY marks the entry as an expectation
        // taken from the entity.
        final HashMap<String, TableInfo.Column> _columnsLoginEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsLoginEntity.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("userFullName", new TableInfo.Column("userFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("roleName", new TableInfo.Column("roleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("userKey", new TableInfo.Column("userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("beltabexPassword", new TableInfo.Column("beltabexPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // apiToken is NOT NULL with key position 1, matching PRIMARY KEY(`apiToken`) in
        // createAllTables. Changing only one of the two makes validation fail.
        _columnsLoginEntity.put("apiToken", new TableInfo.Column("apiToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("isoCode", new TableInfo.Column("isoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isFirstTimeLoggedIn is the only non-key NOT NULL column in this table, mirroring its
        // INTEGER NOT NULL declaration.
        _columnsLoginEntity.put("isFirstTimeLoggedIn", new TableInfo.Column("isFirstTimeLoggedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty: the entity declares no foreign keys, and the table in the file must declare none
        // either for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginEntity = new TableInfo("LoginEntity", _columnsLoginEntity, _foreignKeysLoginEntity, _indicesLoginEntity);
        final TableInfo _existingLoginEntity = TableInfo.read(_db, "LoginEntity");
        // Columns are compared through a map keyed by name, so their order in the CREATE statement
        // does not matter. What matters is each column's name, type, nullability and key position,
        // plus the foreign keys.
        if (! _infoLoginEntity.equals(_existingLoginEntity)) {
          // The message names the table and entity class and prints both the expected and the
          // found description. This text is what appears in the exception when opening fails.
          return new RoomOpenHelper.ValidationResult(false, "LoginEntity(com.calrilin.database.entities.LoginEntity).\n"
                  + " Expected:\n" + _infoLoginEntity + "\n"
                  + " Found:\n" + _existingLoginEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendedVideoEntity = new HashMap<String, TableInfo.Column>(1);
        // id is TEXT, NOT NULL and the whole primary key, the only column this table has.
        _columnsRecommendedVideoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedVideoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendedVideoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedVideoEntity = new TableInfo("RecommendedVideoEntity", _columnsRecommendedVideoEntity, _foreignKeysRecommendedVideoEntity, _indicesRecommendedVideoEntity);
        // The lookup is by the exact table name string, so this name and the one in
        // createAllTables must stay identical.
        final TableInfo _existingRecommendedVideoEntity = TableInfo.read(_db, "RecommendedVideoEntity");
        if (! _infoRecommendedVideoEntity.equals(_existingRecommendedVideoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecommendedVideoEntity(com.calrilin.database.entities.RecommendedVideoEntity).\n"
                  + " Expected:\n" + _infoRecommendedVideoEntity + "\n"
                  + " Found:\n" + _existingRecommendedVideoEntity);
        }
        // Capacity 69, one entry per column in the CREATE statement. This map and the last 69
        // entries of the ShareExpertiseEntity map are identical in name, type, nullability and key
        // position.
        final HashMap<String, TableInfo.Column> _columnsRecomendedVideoResponse = new HashMap<String, TableInfo.Column>(69);
        // _id is the only column with a non-zero key position; every other entry in this map has
        // 0.
        _columnsRecomendedVideoResponse.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("VideoDuration", new TableInfo.Column("VideoDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("avgRating", new TableInfo.Column("avgRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("recommended", new TableInfo.Column("recommended", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("htmlUrl", new TableInfo.Column("htmlUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("Datacourseid", new TableInfo.Column("Datacourseid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("videoSrc", new TableInfo.Column("videoSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("fileSizeOnline", new TableInfo.Column("fileSizeOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("statistics", new TableInfo.Column("statistics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("conversationCount", new TableInfo.Column("conversationCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("notesCount", new TableInfo.Column("notesCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("skillCoachingCount", new TableInfo.Column("skillCoachingCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("dislikeCount", new TableInfo.Column("dislikeCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("likeCount", new TableInfo.Column("likeCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("viewCount", new TableInfo.Column("viewCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("imgHigh", new TableInfo.Column("imgHigh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("imgMedium", new TableInfo.Column("imgMedium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("imgDefault", new TableInfo.Column("imgDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("channelTitle", new TableInfo.Column("channelTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isWatchLater", new TableInfo.Column("isWatchLater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The first INTEGER column here. In this table every INTEGER column is NOT NULL and every
        // TEXT column except _id is nullable, so a migration that breaks either pattern is caught.
        _columnsRecomendedVideoResponse.put("edWatchLater", new TableInfo.Column("edWatchLater", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("displaySkillCoaching", new TableInfo.Column("displaySkillCoaching", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("TotalUsersRated", new TableInfo.Column("TotalUsersRated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("usrRating", new TableInfo.Column("usrRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isSkillCoaching", new TableInfo.Column("isSkillCoaching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("launchTime", new TableInfo.Column("launchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("downloadedSize", new TableInfo.Column("downloadedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("storedPath", new TableInfo.Column("storedPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("is_shared", new TableInfo.Column("is_shared", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("vcs", new TableInfo.Column("vcs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("ascomPoolJSON", new TableInfo.Column("ascomPoolJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("courseContentType", new TableInfo.Column("courseContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isCertification", new TableInfo.Column("isCertification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("listType", new TableInfo.Column("listType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("downloadedPercentage", new TableInfo.Column("downloadedPercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isCourseLocked", new TableInfo.Column("isCourseLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("audioURL", new TableInfo.Column("audioURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("startDateDisplay", new TableInfo.Column("startDateDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("endDateDisplay", new TableInfo.Column("endDateDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("joinMeetingPath", new TableInfo.Column("joinMeetingPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("buttonValue", new TableInfo.Column("buttonValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("timeSpent", new TableInfo.Column("timeSpent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isViewedMedipedia", new TableInfo.Column("isViewedMedipedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isNotesEnabled", new TableInfo.Column("isNotesEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isRatingEnabled", new TableInfo.Column("isRatingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("__v", new TableInfo.Column("__v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("imgSrc", new TableInfo.Column("imgSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("statusVT", new TableInfo.Column("statusVT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecomendedVideoResponse.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecomendedVideoResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecomendedVideoResponse = new HashSet<TableInfo.Index>(0);
        // The name given here must match the quoted table name in createAllTables character for
        // character, including its spelling.
        final TableInfo _infoRecomendedVideoResponse = new TableInfo("RecomendedVideoResponse", _columnsRecomendedVideoResponse, _foreignKeysRecomendedVideoResponse, _indicesRecomendedVideoResponse);
        // Uses the same spelling as the CREATE and DELETE statements; a table read under a
        // different spelling would come back empty.
        final TableInfo _existingRecomendedVideoResponse = TableInfo.read(_db, "RecomendedVideoResponse");
        if (! _infoRecomendedVideoResponse.equals(_existingRecomendedVideoResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "RecomendedVideoResponse(com.calrilin.home.model.RecomendedVideoResponse).\n"
                  + " Expected:\n" + _infoRecomendedVideoResponse + "\n"
                  + " Found:\n" + _existingRecomendedVideoResponse);
        }
        // Four columns: the text key id, two NOT NULL integers and the nullable timeZone.
        final HashMap<String, TableInfo.Column> _columnsUpdateHistoryEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsUpdateHistoryEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // launchedTimeStamp must be NOT NULL with key position 0, matching INTEGER NOT NULL in the
        // CREATE statement.
        _columnsUpdateHistoryEntity.put("launchedTimeStamp", new TableInfo.Column("launchedTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateHistoryEntity.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateHistoryEntity.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateHistoryEntity = new TableInfo("UpdateHistoryEntity", _columnsUpdateHistoryEntity, _foreignKeysUpdateHistoryEntity, _indicesUpdateHistoryEntity);
        final TableInfo _existingUpdateHistoryEntity = TableInfo.read(_db, "UpdateHistoryEntity");
        if (! _infoUpdateHistoryEntity.equals(_existingUpdateHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateHistoryEntity(com.calrilin.database.entities.UpdateHistoryEntity).\n"
                  + " Expected:\n" + _infoUpdateHistoryEntity + "\n"
                  + " Found:\n" + _existingUpdateHistoryEntity);
        }
        // Capacity 84 is the 15 upload columns, uploadedSize through isCompressed, plus the 69
        // columns shared with RecomendedVideoResponse.
        final HashMap<String, TableInfo.Column> _columnsShareExpertiseEntity = new HashMap<String, TableInfo.Column>(84);
        // The upload-tracking columns come first. Every INTEGER among them is NOT NULL, as
        // uploadedSize shows.
        _columnsShareExpertiseEntity.put("uploadedSize", new TableInfo.Column("uploadedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("packetNo", new TableInfo.Column("packetNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("totalNoOfPackets", new TableInfo.Column("totalNoOfPackets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("dur", new TableInfo.Column("dur", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("tm", new TableInfo.Column("tm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("tz", new TableInfo.Column("tz", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("uploadedStatus", new TableInfo.Column("uploadedStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("sscToken", new TableInfo.Column("sscToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("mapId", new TableInfo.Column("mapId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("recordVideoFor", new TableInfo.Column("recordVideoFor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isCompressed", new TableInfo.Column("isCompressed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // _id is put sixteenth but still has primary-key position 1. The key position, not the
        // order of insertion, identifies the key.
        _columnsShareExpertiseEntity.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("VideoDuration", new TableInfo.Column("VideoDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("avgRating", new TableInfo.Column("avgRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("recommended", new TableInfo.Column("recommended", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("htmlUrl", new TableInfo.Column("htmlUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("Datacourseid", new TableInfo.Column("Datacourseid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("videoSrc", new TableInfo.Column("videoSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("fileSizeOnline", new TableInfo.Column("fileSizeOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("statistics", new TableInfo.Column("statistics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("conversationCount", new TableInfo.Column("conversationCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("notesCount", new TableInfo.Column("notesCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("skillCoachingCount", new TableInfo.Column("skillCoachingCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("dislikeCount", new TableInfo.Column("dislikeCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("likeCount", new TableInfo.Column("likeCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("viewCount", new TableInfo.Column("viewCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("imgHigh", new TableInfo.Column("imgHigh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("imgMedium", new TableInfo.Column("imgMedium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("imgDefault", new TableInfo.Column("imgDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("channelTitle", new TableInfo.Column("channelTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isWatchLater", new TableInfo.Column("isWatchLater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("edWatchLater", new TableInfo.Column("edWatchLater", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("displaySkillCoaching", new TableInfo.Column("displaySkillCoaching", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("TotalUsersRated", new TableInfo.Column("TotalUsersRated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("usrRating", new TableInfo.Column("usrRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isSkillCoaching", new TableInfo.Column("isSkillCoaching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("launchTime", new TableInfo.Column("launchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("downloadedSize", new TableInfo.Column("downloadedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("storedPath", new TableInfo.Column("storedPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("is_shared", new TableInfo.Column("is_shared", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("vcs", new TableInfo.Column("vcs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("ascomPoolJSON", new TableInfo.Column("ascomPoolJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("courseContentType", new TableInfo.Column("courseContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isCertification", new TableInfo.Column("isCertification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("listType", new TableInfo.Column("listType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("downloadedPercentage", new TableInfo.Column("downloadedPercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isCourseLocked", new TableInfo.Column("isCourseLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("audioURL", new TableInfo.Column("audioURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("startDateDisplay", new TableInfo.Column("startDateDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("endDateDisplay", new TableInfo.Column("endDateDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("joinMeetingPath", new TableInfo.Column("joinMeetingPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("buttonValue", new TableInfo.Column("buttonValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("timeSpent", new TableInfo.Column("timeSpent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isViewedMedipedia", new TableInfo.Column("isViewedMedipedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isNotesEnabled", new TableInfo.Column("isNotesEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isRatingEnabled", new TableInfo.Column("isRatingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("__v", new TableInfo.Column("__v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("imgSrc", new TableInfo.Column("imgSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("statusVT", new TableInfo.Column("statusVT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareExpertiseEntity.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareExpertiseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareExpertiseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareExpertiseEntity = new TableInfo("ShareExpertiseEntity", _columnsShareExpertiseEntity, _foreignKeysShareExpertiseEntity, _indicesShareExpertiseEntity);
        // An older file whose table lacks any of the 84 columns, such as isCompressed, fails here
        // until a migration adds it.
        final TableInfo _existingShareExpertiseEntity = TableInfo.read(_db, "ShareExpertiseEntity");
        if (! _infoShareExpertiseEntity.equals(_existingShareExpertiseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShareExpertiseEntity(com.calrilin.database.entities.ShareExpertiseEntity).\n"
                  + " Expected:\n" + _infoShareExpertiseEntity + "\n"
                  + " Found:\n" + _existingShareExpertiseEntity);
        }
        // Two columns: an INTEGER id that is NOT NULL with key position 1, and nullable
        // mainMenuItems text.
        final HashMap<String, TableInfo.Column> _columnsMenuEntity = new HashMap<String, TableInfo.Column>(2);
        // The compared description holds type, nullability and key position, so for id
        // AUTOINCREMENT itself is not checked here.
        _columnsMenuEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuEntity.put("mainMenuItems", new TableInfo.Column("mainMenuItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuEntity = new TableInfo("MenuEntity", _columnsMenuEntity, _foreignKeysMenuEntity, _indicesMenuEntity);
        final TableInfo _existingMenuEntity = TableInfo.read(_db, "MenuEntity");
        if (! _infoMenuEntity.equals(_existingMenuEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuEntity(com.calrilin.database.entities.MenuEntity).\n"
                  + " Expected:\n" + _infoMenuEntity + "\n"
                  + " Found:\n" + _existingMenuEntity);
        }
        // Capacity 27 for the 27 columns of NativeUploadEntity. As in the other tables, the NOT
        // NULL entries are exactly the INTEGER columns and the _id key.
        final HashMap<String, TableInfo.Column> _columnsNativeUploadEntity = new HashMap<String, TableInfo.Column>(27);
        _columnsNativeUploadEntity.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("downloadedSize", new TableInfo.Column("downloadedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("uploadedSize", new TableInfo.Column("uploadedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("packetNo", new TableInfo.Column("packetNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("totalNoOfPackets", new TableInfo.Column("totalNoOfPackets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("dur", new TableInfo.Column("dur", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("tm", new TableInfo.Column("tm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("tz", new TableInfo.Column("tz", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("uploadedStatus", new TableInfo.Column("uploadedStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sourceType appears only in this table among the seven.
        _columnsNativeUploadEntity.put("sourceType", new TableInfo.Column("sourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("sscToken", new TableInfo.Column("sscToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("mapId", new TableInfo.Column("mapId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("recordVideoFor", new TableInfo.Column("recordVideoFor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("imgDefault", new TableInfo.Column("imgDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeUploadEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNativeUploadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNativeUploadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNativeUploadEntity = new TableInfo("NativeUploadEntity", _columnsNativeUploadEntity, _foreignKeysNativeUploadEntity, _indicesNativeUploadEntity);
        // Read last, so this table is checked only after the six tables before it have matched.
        final TableInfo _existingNativeUploadEntity = TableInfo.read(_db, "NativeUploadEntity");
        if (! _infoNativeUploadEntity.equals(_existingNativeUploadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NativeUploadEntity(com.calrilin.database.entities.NativeUploadEntity).\n"
                  + " Expected:\n" + _infoNativeUploadEntity + "\n"
                  + " Found:\n" + _existingNativeUploadEntity);
        }
        // Reached only when all seven tables matched; true lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a47c2400f692ac12fc7ad80d3566695", "87b688acb7f14c7d014f750c1aedaf26");
    // Passes the builder's Android context and file name, where a null name gives an in-memory
    // database, and attaches the RoomOpenHelper callback. Every open of this helper therefore goes
    // through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper. Nothing is opened until a
    // readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns the single LoginDao for this database, building LoginDao_Impl around this database on
   * the first call. Every later call returns the same object.
   */
  @Override
  public LoginDao loginDao() {
    // Fast path: once the field is set, the volatile read returns the cached DAO without taking
    // the lock.
    if (_loginDao != null) {
      return _loginDao;
    } else {
      // Locks on this database object, the same monitor used by every DAO getter here, so threads
      // racing on first use build only one instance.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and this thread acquiring the monitor.
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        // Returned while still holding the lock, so the value returned is the one just written or
        // the one the other thread left.
        return _loginDao;
      }
    }
  }

  /**
   * Lazily creates the RecomendedVideoDao with the same double-checked pattern, storing it in
   * _recomendedVideoDao.
   */
  @Override
  public RecomendedVideoDao recommendedVideoDao() {
    if (_recomendedVideoDao != null) {
      return _recomendedVideoDao;
    } else {
      // The lock is shared with the other getters, so first calls to different DAOs on different
      // threads wait on one another briefly.
      synchronized(this) {
        if(_recomendedVideoDao == null) {
          _recomendedVideoDao = new RecomendedVideoDao_Impl(this);
        }
        return _recomendedVideoDao;
      }
    }
  }

  /**
   * Lazily creates the UpdateHistoryDao once and returns that same instance to every caller
   * afterwards.
   */
  @Override
  public UpdateHistoryDao updateHistoryDao() {
    if (_updateHistoryDao != null) {
      return _updateHistoryDao;
    } else {
      synchronized(this) {
        if(_updateHistoryDao == null) {
          _updateHistoryDao = new UpdateHistoryDao_Impl(this);
        }
        return _updateHistoryDao;
      }
    }
  }

  /**
   * Lazily creates the MenuDao. A menu DAO built here works on the MenuEntity table created above.
   */
  @Override
  public MenuDao getMenuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  /**
   * Lazily creates the NativeUploadMediaDao under the shared lock and caches it in
   * _nativeUploadMediaDao.
   */
  @Override
  public NativeUploadMediaDao getNativeUploadMediaDao() {
    if (_nativeUploadMediaDao != null) {
      return _nativeUploadMediaDao;
    } else {
      synchronized(this) {
        if(_nativeUploadMediaDao == null) {
          _nativeUploadMediaDao = new NativeUploadMediaDao_Impl(this);
        }
        return _nativeUploadMediaDao;
      }
    }
  }

  /**
   * Lazily creates UploadMediaDao_Impl. Its field is declared at the end of the class, which
   * changes nothing, since it starts null like the others.
   */
  @Override
  public UploadMediaDao getUploadMediaDao() {
    // Unlocked read of the volatile field; it is non-null only after a previous call finished
    // creating the DAO.
    if (_uploadMediaDao != null) {
      return _uploadMediaDao;
    } else {
      synchronized(this) {
        if(_uploadMediaDao == null) {
          _uploadMediaDao = new UploadMediaDao_Impl(this);
        }
        return _uploadMediaDao;
      }
    }
  }

  /**
   * Lazily creates the MyDownloadDao with the same check, lock and recheck. Like the others, it is
   * bound to this database object.
   */
  @Override
  public MyDownloadDao myDownloadsDao() {
    // A non-null value here is returned at once, so the lock is taken only until the DAO exists.
    if (_myDownloadDao != null) {
      return _myDownloadDao;
    } else {
      synchronized(this) {
        if(_myDownloadDao == null) {
          _myDownloadDao = new MyDownloadDao_Impl(this);
        }
        return _myDownloadDao;
      }
    }
  }

  /**
   * Cached MyDownloadDao for myDownloadsDao(). It is volatile for the same unlocked read as the
   * fields at the top of the class.
   */
  private volatile MyDownloadDao _myDownloadDao;

  /**
   * Cached UploadMediaDao for getUploadMediaDao(), null until it is first requested.
   */
  private volatile UploadMediaDao _uploadMediaDao;
}
