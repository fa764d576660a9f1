/*
 * Implements UploadMediaDao by keeping the ShareExpertiseEntity table in step with the entity of
 * the same name. Writes use an insertion adapter or one reusable SharedSQLiteStatement per query;
 * each write acquires its statement, binds arguments, runs inside a database transaction and
 * releases the statement in finally. Reads bind a pooled RoomSQLiteQuery, walk a cursor and fill
 * new entities through their setters, while getAllUploads wraps its query in a LiveData that
 * re-runs when the table changes. All fields are set once in the constructor and shared by every
 * call; every method except getAllUploads first asserts that no suspending transaction is active.
 */
package com.calrilin.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrilin.database.entities.ShareExpertiseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Final implementation of UploadMediaDao over one RoomDatabase. Callers reach it through the
 * interface, so each public method below must keep the signature and meaning the interface
 * declares; the unchecked-warning suppression covers the whole class body. The class holds no
 * mutable state of its own beyond the statement holders, whose acquire and release calls are what
 * keep concurrent callers from sharing one bound statement.
 */
@SuppressWarnings("unchecked")
public final class UploadMediaDao_Impl implements UploadMediaDao {
  /**
   * The database every statement and query here is compiled against. It also owns the transaction
   * calls and the invalidation tracker that getAllUploads relies on, so writes made through this
   * instance's beginTransaction and endTransaction pairs are what wake that LiveData. Replacing it
   * with another database object would leave the compiled statements and the tracker pointing at
   * different stores.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole ShareExpertiseEntity rows for saveUploableFile. It carries both the INSERT OR
   * REPLACE text with its long column list and the binder that copies entity getters into
   * positional parameters. Being a SharedSQLiteStatement itself, it reuses one compiled statement
   * across calls, so the binder must set every parameter every time rather than rely on values
   * left from a previous entity.
   */
  private final EntityInsertionAdapter<ShareExpertiseEntity> __insertionAdapterOfShareExpertiseEntity;

  /**
   * Holder for the DELETE used by clearShareexpertiseData, which keeps only rows whose
   * uploadedStatus equals one bound value. Every call shares this holder: acquire returns the
   * cached compiled statement when it is free and a freshly compiled one when another thread still
   * holds it, so concurrent calls never share bindings.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearShareexpertiseData;

  /**
   * Holder for the DELETE used by deleteById. The WHERE clause compares channelId, not `_id`, so
   * this statement removes every row carrying a given channelId, which can be more than one row
   * and can leave a row whose `_id` equals the argument in place.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Holder for the DELETE used by deleteAllSSCorPYP. It removes rows whose recordVideoFor differs
   * from the single bound number, so calling it keeps exactly one recordVideoFor group and drops
   * all others.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSSCorPYP;

  /**
   * Holder for the UPDATE used by updateUploadedSize. It changes only the uploadedSize column of
   * rows matched by `_id`, leaving every other column, including uploadedStatus, as it was.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadedSize;

  /**
   * Holder for the UPDATE used by updateChannelId. After it runs, the row answers to the new
   * channelId in deleteById, updateFilePath and isFileExist, which all match on that column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChannelId;

  /**
   * Holder for the UPDATE used by setUploaded. It writes uploadedStatus by `_id`; setUploaded
   * feeds it only 0 or 1, even though the same column is compared against arbitrary ints elsewhere
   * in this class.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetUploaded;

  /**
   * Holder for the UPDATE used by updateFilePath. Its WHERE clause matches channelId, so one call
   * sets filePath on every row sharing that channelId rather than on a single row picked by `_id`.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePath;

  /**
   * Holder for the DELETE used by deleteOtherUserData. It removes rows whose userId differs from
   * one bound value, which, given SQL's NULL rules, also decides what happens to rows with no
   * userId and to a null argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherUserData;

  /**
   * Holder for the UPDATE used by updateDownloadedSize, changing downloadedSize for rows matched
   * by `_id`. The trailing space in its SQL text has no effect on the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedSize;

  /**
   * Holder for the UPDATE used by updateStatus. Unlike the other status writers, its WHERE clause
   * matches downloadStatus itself, so one execution moves a whole group of rows from one status
   * value to another.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Holder for the UPDATE used by updateDownloadStatus, which sets downloadStatus on rows matched
   * by `_id`; it differs from the updateStatus holder only in its WHERE column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  /**
   * Builds every statement holder eagerly but compiles none of them. SharedSQLiteStatement and the
   * insertion adapter ask for createQuery only when first acquired, so construction does no
   * database work, and a mistake in any SQL text below surfaces only when that particular method
   * is first called.
   */
  public UploadMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery with bind. EntityInsertionAdapter.insert acquires the compiled
    // statement, calls bind with the entity, executes the insert and releases the statement, so
    // bind is the only place where entity fields turn into column values for a save.
    this.__insertionAdapterOfShareExpertiseEntity = new EntityInsertionAdapter<ShareExpertiseEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a save whose key collides with an existing row makes SQLite
        // delete that row and insert the new one; columns are not merged. Whatever uploadedSize,
        // downloadedSize or downloadStatus the passed entity carries therefore replaces values the
        // update methods below may have written since that entity was read. The order of this
        // column list fixes which bind index feeds which column.
        return "INSERT OR REPLACE INTO `ShareExpertiseEntity` (`uploadedSize`,`packetNo`,`totalNoOfPackets`,`type`,`tags`,`des`,`dur`,`tm`,`tz`,`uploadedStatus`,`fileSize`,`sscToken`,`mapId`,`recordVideoFor`,`isCompressed`,`_id`,`groupId`,`VideoDuration`,`avgRating`,`recommended`,`htmlUrl`,`Datacourseid`,`keywords`,`videoSrc`,`isActive`,`filePath`,`fileSizeOnline`,`downloadUrl`,`source`,`statistics`,`commentCount`,`conversationCount`,`notesCount`,`skillCoachingCount`,`dislikeCount`,`likeCount`,`viewCount`,`imgHigh`,`imgMedium`,`imgDefault`,`description`,`title`,`publishedAt`,`channelTitle`,`channelId`,`videoId`,`isWatchLater`,`edWatchLater`,`displaySkillCoaching`,`TotalUsersRated`,`usrRating`,`isSkillCoaching`,`launchTime`,`totalSize`,`downloadedSize`,`timeStamp`,`storedPath`,`downloadStatus`,`userId`,`is_shared`,`vcs`,`contentLength`,`ascomPoolJSON`,`courseContentType`,`isCertification`,`listType`,`downloadedPercentage`,`isCourseLocked`,`audioURL`,`startDate`,`endDate`,`startDateDisplay`,`endDateDisplay`,`joinMeetingPath`,`buttonValue`,`timeSpent`,`isViewedMedipedia`,`isNotesEnabled`,`isRatingEnabled`,`mid`,`__v`,`imgSrc`,`statusVT`,`isCheck`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareExpertiseEntity value) {
        // Primitive getters are bound with bindLong and have no null case, so a field never set is
        // stored as whatever number the primitive holds. int values such as packetNo and
        // totalNoOfPackets widen to long without change.
        stmt.bindLong(1, value.getUploadedSize());
        stmt.bindLong(2, value.getPacketNo());
        stmt.bindLong(3, value.getTotalNoOfPackets());
        // String columns all follow this shape because bindString rejects null. A null getter
        // result is written as SQL NULL instead, and the read methods hand it back as null through
        // getString, so null survives a round trip.
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        if (value.getDes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDes());
        }
        if (value.getDur() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDur());
        }
        // tm is bound as a long at position 8, between the text columns dur and tz. The index, not
        // the getter name, decides the column, so reordering these calls without reordering the
        // column list would put values into the wrong columns without any error.
        stmt.bindLong(8, value.getTm());
        if (value.getTz() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTz());
        }
        // uploadedStatus is passed through as a number, so any int set on the entity lands in the
        // column unchanged. That value is what clearShareexpertiseData, getUploadableEntities and
        // isMediaInQueue compare against, and what getUploadedStatus later collapses to true for
        // anything nonzero.
        stmt.bindLong(10, value.getUploadedStatus());
        // fileSize is bound as a long, so sizes past the int range are stored without truncation;
        // it is distinct from the text column fileSizeOnline bound at position 27.
        stmt.bindLong(11, value.getFileSize());
        if (value.getSscToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSscToken());
        }
        if (value.getMapId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMapId());
        }
        // recordVideoFor is the number deleteAllSSCorPYP, getAllUploads and isMediaInQueue filter
        // on, so the value saved here decides which of those calls will see or remove this row.
        // isCompressed, bound next, is stored as a plain number rather than converted like the
        // boolean flags.
        stmt.bindLong(14, value.getRecordVideoFor());
        stmt.bindLong(15, value.getIsCompressed());
        // getId feeds the `_id` column, the key that most update and lookup methods in this class
        // match. A null id is bound as NULL; even if such a row is stored, `_id = ?` never matches
        // NULL, so those methods cannot reach it by id.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGroupId());
        }
        if (value.getVideoDuration() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoDuration());
        }
        if (value.getAvgRating() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAvgRating());
        }
        if (value.getRecommended() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRecommended());
        }
        if (value.getHtmlUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHtmlUrl());
        }
        // getDataCourseId maps to the column spelled `Datacourseid`. Every read path looks that
        // exact spelling up by name, so renaming the column on one side only makes
        // getColumnIndexOrThrow fail at read time.
        if (value.getDataCourseId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDataCourseId());
        }
        if (value.getKeywords() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getKeywords());
        }
        if (value.getVideoSrc() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVideoSrc());
        }
        // isActive is text, not a 0/1 flag: it keeps whatever string the entity holds and is not
        // converted the way edWatchLater or isCourseLocked are.
        if (value.getIsActive() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIsActive());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFilePath());
        }
        if (value.getFileSizeOnline() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFileSizeOnline());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDownloadUrl());
        }
        if (value.getSource() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSource());
        }
        if (value.getStatistics() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStatistics());
        }
        // The counters from commentCount through viewCount are stored as text. No numeric
        // conversion happens here or on read, so callers comparing or adding them must parse the
        // strings themselves.
        if (value.getCommentCount() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCommentCount());
        }
        if (value.getConversationCount() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getConversationCount());
        }
        if (value.getNotesCount() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getNotesCount());
        }
        if (value.getSkillCoachingCount() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSkillCoachingCount());
        }
        if (value.getDislikeCount() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDislikeCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLikeCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getViewCount());
        }
        if (value.getImgHigh() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getImgHigh());
        }
        if (value.getImgMedium() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getImgMedium());
        }
        if (value.getImgDefault() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getImgDefault());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTitle());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPublishedAt());
        }
        if (value.getChannelTitle() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getChannelTitle());
        }
        // channelId is written here on insert and later by updateChannelId. deleteById,
        // updateFilePath and isFileExist match rows on it, so a row saved with a null channelId
        // can only be found through its `_id`.
        if (value.getChannelId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getChannelId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getVideoId());
        }
        // isWatchLater is a string column while edWatchLater, bound next, is a boolean stored as 1
        // or 0. They are separate columns and nothing in this class keeps them in agreement.
        if (value.getIsWatchLater() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getIsWatchLater());
        }
        // Booleans become 1 or 0 because SQLite has no boolean type. The read methods treat any
        // nonzero value as true, so a stored 1 reads back as true and 0 as false; the entity's
        // boolean survives the round trip exactly.
        final int _tmp;
        _tmp = value.isEdWatchLater() ? 1 : 0;
        stmt.bindLong(48, _tmp);
        if (value.getDisplaySkillCoaching() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDisplaySkillCoaching());
        }
        if (value.getTotalUsersRated() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTotalUsersRated());
        }
        if (value.getUsrRating() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getUsrRating());
        }
        // isSkillCoaching at position 52 follows the same 1/0 rule. The column keeps the `is`
        // prefix while the reader calls setSkillCoaching, so the getter and setter pair, not the
        // column name, decides which Java field receives the value.
        final int _tmp_1;
        _tmp_1 = value.isSkillCoaching() ? 1 : 0;
        stmt.bindLong(52, _tmp_1);
        // launchTime is a long bound without conversion; it is not a flag even though it sits
        // between the boolean isSkillCoaching and the text column totalSize.
        stmt.bindLong(53, value.getLaunchTime());
        if (value.getTotalSize() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getTotalSize());
        }
        // downloadedSize at 55 and downloadStatus at 58 are the columns the download methods later
        // change alone, by `_id` or by status value; this binder sets only their starting values
        // on a save.
        stmt.bindLong(55, value.getDownloadedSize());
        stmt.bindLong(56, value.getTimeStamp());
        if (value.getStoredPath() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getStoredPath());
        }
        // downloadStatus is the integer getDownloadStatus returns, getFilesByStatus and
        // getDownloadableFiles filter on, and updateStatus and updateDownloadStatus rewrite. Its
        // value on insert is whatever the entity carries.
        stmt.bindLong(58, value.getDownloadStatus());
        if (value.getUserId() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getUserId());
        }
        // getIsShared maps to the snake-case column `is_shared`, so this column name cannot be
        // derived from the getter name when searching the schema.
        if (value.getIsShared() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getIsShared());
        }
        // vcs is an int and contentLength a long in the entity; both go through bindLong, the int
        // widening without change, and they are read back with getInt and getLong respectively.
        stmt.bindLong(61, value.getVcs());
        stmt.bindLong(62, value.getContentLength());
        if (value.getAscomPoolJSON() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getAscomPoolJSON());
        }
        if (value.getCourseContentType() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getCourseContentType());
        }
        if (value.getIsCertification() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getIsCertification());
        }
        // listType, downloadedPercentage and isCourseLocked fill positions 66 to 68.
        // downloadedPercentage is a whole number, so a value such as 42.5 cannot be stored here;
        // isCourseLocked goes through the 1/0 conversion.
        stmt.bindLong(66, value.getListType());
        stmt.bindLong(67, value.getDownloadedPercentage());
        final int _tmp_2;
        _tmp_2 = value.isCourseLocked() ? 1 : 0;
        stmt.bindLong(68, _tmp_2);
        if (value.getAudioURL() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getAudioURL());
        }
        // startDate and endDate are numbers while startDateDisplay and endDateDisplay hold
        // separate text. Both pairs are written independently, so nothing in this class derives
        // the display strings from the numeric dates.
        stmt.bindLong(70, value.getStartDate());
        stmt.bindLong(71, value.getEndDate());
        if (value.getStartDateDisplay() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getStartDateDisplay());
        }
        if (value.getEndDateDisplay() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getEndDateDisplay());
        }
        if (value.getJoinMeetingPath() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getJoinMeetingPath());
        }
        if (value.getButtonValue() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getButtonValue());
        }
        if (value.getTimeSpent() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getTimeSpent());
        }
        // isViewedMedipedia, isNotesEnabled and isRatingEnabled occupy positions 77 to 79, each
        // turned into 1 or 0 before binding and turned back by a nonzero test on read.
        final int _tmp_3;
        _tmp_3 = value.isViewedMedipedia() ? 1 : 0;
        stmt.bindLong(77, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isNotesEnabled() ? 1 : 0;
        stmt.bindLong(78, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isRatingEnabled() ? 1 : 0;
        stmt.bindLong(79, _tmp_5);
        // mid is another nullable text column; a null mid is written as NULL and read back as
        // null.
        if (value.getMid() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getMid());
        }
        // getV fills the `__v` column at position 81, a numeric column bound with bindLong and
        // read back with getInt into setV.
        stmt.bindLong(81, value.getV());
        if (value.getImgSrc() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getImgSrc());
        }
        if (value.getStatusVT() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getStatusVT());
        }
        // isCheck is the final column at position 84. A column added to the entity needs its own
        // index appended here and in the column list above, and a matching read in every mapping
        // block below, or the values will not round-trip.
        final int _tmp_6;
        _tmp_6 = value.isCheck() ? 1 : 0;
        stmt.bindLong(84, _tmp_6);
      }
    };
    // NOT IN with one placeholder behaves like an inequality test. clearShareexpertiseData(1)
    // deletes every row whose uploadedStatus is not 1 and keeps only the rows with that status, so
    // passing a status no row has empties the table.
    this.__preparedStmtOfClearShareexpertiseData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShareExpertiseEntity WHERE uploadedStatus NOT IN(?)";
        return _query;
      }
    };
    // Although the method is called deleteById, this statement matches channelId.
    // deleteById("abc") removes every row whose channelId is "abc", possibly several, and leaves a
    // row whose `_id` is "abc" untouched.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShareExpertiseEntity WHERE channelId = ?";
        return _query;
      }
    };
    // Removes every row whose recordVideoFor differs from the bound value. deleteAllSSCorPYP(2)
    // keeps only rows with recordVideoFor 2 and returns how many were removed.
    this.__preparedStmtOfDeleteAllSSCorPYP = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShareExpertiseEntity WHERE recordVideoFor NOT IN(?)";
        return _query;
      }
    };
    // Sets uploadedSize on rows matching `_id`. Placeholder 1 is the new size and placeholder 2
    // the id, the reverse of the method's argument order, which the binding code must follow.
    this.__preparedStmtOfUpdateUploadedSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShareExpertiseEntity SET uploadedSize = ?  WHERE _id = ?";
        return _query;
      }
    };
    // Sets channelId on rows matching `_id`; as above, the SET value is placeholder 1 and the key
    // placeholder 2.
    this.__preparedStmtOfUpdateChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShareExpertiseEntity SET channelId = ?  WHERE _id = ?";
        return _query;
      }
    };
    // Writes uploadedStatus from the 0 or 1 that setUploaded derives from its boolean. After
    // setUploaded(id, true) the row is selected by getUploadableEntities(1) and kept by
    // clearShareexpertiseData(1).
    this.__preparedStmtOfSetUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShareExpertiseEntity SET uploadedStatus = ?  WHERE _id = ?";
        return _query;
      }
    };
    // Updates filePath on every row sharing a channelId, not on one row by `_id`; two rows saved
    // with the same channelId both receive the new path.
    this.__preparedStmtOfUpdateFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShareExpertiseEntity SET filePath = ?  WHERE channelId = ?";
        return _query;
      }
    };
    // Deletes rows whose userId is anything other than the bound value. Rows with a NULL userId
    // are kept, since `NULL NOT IN ('u1')` is not true, and a bound NULL makes the test unknown
    // for every row, so nothing is deleted.
    this.__preparedStmtOfDeleteOtherUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShareExpertiseEntity WHERE userId NOT IN(?)";
        return _query;
      }
    };
    // Sets downloadedSize on rows matching `_id`; the size is a long, so values past the int range
    // fit.
    this.__preparedStmtOfUpdateDownloadedSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShareExpertiseEntity SET downloadedSize = ?  WHERE _id = ? ";
        return _query;
      }
    };
    // Rewrites downloadStatus for every row currently at oldStatus; placeholder 1 is the new value
    // and placeholder 2 the old. updateStatus(1, 0) turns all rows with status 1 into 0 in one
    // statement and leaves other statuses alone.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShareExpertiseEntity SET downloadStatus = ?  WHERE downloadStatus = ?";
        return _query;
      }
    };
    // Sets downloadStatus on rows matching `_id`, the single-row counterpart of updateStatus.
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShareExpertiseEntity SET downloadStatus = ?  WHERE _id = ? ";
        return _query;
      }
    };
  }

  /**
   * Persists one entity through the insertion adapter inside its own transaction; a second save of
   * the same key replaces the row. If insert throws, setTransactionSuccessful is skipped and
   * endTransaction in finally rolls the change back before the exception propagates; the method
   * returns nothing, so that exception is the only failure signal.
   */
  @Override
  public void saveUploableFile(final ShareExpertiseEntity shareExpertiseEntity) {
    // assertNotSuspendingTransaction throws when a suspending transaction of this database is in
    // progress and this thread is outside it. It runs before anything is acquired, so a failure
    // here leaves no statement or transaction to clean up.
    __db.assertNotSuspendingTransaction();
    // Wrapping even a single insert in beginTransaction and endTransaction on the RoomDatabase
    // lets Room's invalidation tracker notice the table change when the transaction ends, which is
    // what makes an observed getAllUploads LiveData re-query after a save.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShareExpertiseEntity.insert(shareExpertiseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows whose uploadedStatus differs from the argument and discards the affected-row
   * count, so callers cannot tell from this method whether anything was removed.
   */
  @Override
  public void clearShareexpertiseData(final int uploadedStatus) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled DELETE when no other caller holds it, or compiles a
    // fresh one otherwise. Binding happens before beginTransaction, so the statement is fully
    // prepared before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearShareexpertiseData.acquire();
    int _argIndex = 1;
    // The int argument is bound as a long at index 1, the only placeholder in this statement.
    _stmt.bindLong(_argIndex, uploadedStatus);
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE; its row count is ignored because the method returns
      // void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Both cleanup steps sit in finally so that, even when the delete throws, the transaction is
      // closed and the shared statement is marked free. Without release, the holder would stay
      // marked as in use and every later call would compile a new statement.
      __db.endTransaction();
      __preparedStmtOfClearShareexpertiseData.release(_stmt);
    }
  }

  /**
   * Deletes rows by channelId and returns how many were removed; 0 means no row carried that
   * channelId.
   */
  @Override
  public int deleteById(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null channelId binds NULL, and `channelId = NULL` is never true in SQL, so
    // deleteById(null) deletes nothing and returns 0 rather than removing rows whose channelId is
    // null.
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows. The return inside try still lets
      // finally close the transaction and release the statement before the caller receives the
      // count.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Same write pattern with an int filter, so no null case exists. If no row has the given
   * recordVideoFor, every row is deleted: a table holding values 1, 2 and 2 with an argument of 3
   * loses all three rows and the method returns 3.
   */
  @Override
  public int deleteAllSSCorPYP(final int recordVideoFor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSSCorPYP.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordVideoFor);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSSCorPYP.release(_stmt);
    }
  }

  /**
   * Updates uploadedSize and returns the number of rows with that `_id`, 0 when none matches. A
   * null id binds NULL and matches nothing, and a row removed earlier, for example by
   * clearShareexpertiseData, also yields 0, which is the only sign the caller gets.
   */
  @Override
  public int updateUploadedSize(final String id, final long uploadedSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadedSize.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the SET value and 2 the WHERE key, following the order of `?` in the SQL
    // rather than the method's (id, uploadedSize) order; swapping these would write the id into
    // uploadedSize.
    _stmt.bindLong(_argIndex, uploadedSize);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadedSize.release(_stmt);
    }
  }

  /**
   * Gives a row a new channelId, after which deleteById, updateFilePath and isFileExist find it
   * under that value. Both arguments may be null: a null channelId writes NULL into the column,
   * while a null id matches no row and the method returns 0.
   */
  @Override
  public int updateChannelId(final String id, final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChannelId.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChannelId.release(_stmt);
    }
  }

  /**
   * Collapses the boolean into 1 or 0 before writing uploadedStatus and returns how many rows with
   * that `_id` were updated, 0 for an unknown or null id.
   */
  @Override
  public int setUploaded(final String id, final boolean uploadedStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploaded.acquire();
    int _argIndex = 1;
    final int _tmp;
    // setUploaded(id, false) stores 0, which getUploadedStatus then reports as false and
    // getUploadableEntities(0) selects; true stores 1.
    _tmp = uploadedStatus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUploaded.release(_stmt);
    }
  }

  /**
   * Sets filePath on every row with the given channelId and returns how many rows changed.
   */
  @Override
  public int updateFilePath(final String channelId, final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePath.acquire();
    int _argIndex = 1;
    // updateFilePath(channel, null) clears the stored path to NULL, which the read methods return
    // as a null filePath.
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    // A null channelId matches nothing, so the call changes no row and returns 0 even when rows
    // with a NULL channelId exist.
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFilePath.release(_stmt);
    }
  }

  /**
   * Reads one column for one `_id` without a transaction. The RoomSQLiteQuery comes from Room's
   * shared pool and is returned in finally after the cursor closes, so the pooled object is never
   * handed back while a cursor still reads through it.
   */
  @Override
  public int getDownloadStatus(final String id) {
    final String _sql = "SELECT downloadStatus FROM ShareExpertiseEntity WHERE _id = ? ";
    // acquire takes the SQL and its argument count, 1 here, and reuses a pooled query object with
    // enough capacity when one is free.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the bound query; false asks for the cursor as returned rather than a
    // copied one, and null means no cancellation signal, so this method alone is responsible for
    // closing the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read. A missing id gives 0, which cannot be told apart from a row
      // whose downloadStatus is really 0; if several rows share the id, which one comes first is
      // not fixed by the query.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overwrites downloadedSize for rows matching `_id` and returns how many changed, 0 when the id
   * is unknown or null. Only this column changes, so downloadStatus must be moved separately
   * through updateDownloadStatus or updateStatus.
   */
  @Override
  public int updateDownloadedSize(final String id, final long size) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadedSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, size);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadedSize.release(_stmt);
    }
  }

  /**
   * Moves every row in one downloadStatus to another and returns how many rows were in the old
   * status. If oldStatus equals newStatus, the rows are rewritten with the same value and still
   * counted.
   */
  @Override
  public int updateStatus(final int oldStatus, final int newStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // newStatus is bound first because the SQL places the SET placeholder before the WHERE one;
    // swapping these two bindings would move rows in newStatus back to oldStatus instead.
    _stmt.bindLong(_argIndex, newStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldStatus);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Sets downloadStatus for rows matching `_id` and returns how many changed; unlike updateStatus
   * it does not care what the previous status was.
   */
  @Override
  public int updateDownloadStatus(final String id, final int downloadStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadStatus);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadStatus.release(_stmt);
    }
  }

  /**
   * Reads uploadedStatus for one `_id` and reduces it to a boolean. An uploadedStatus of 2, saved
   * through the entity, reads as true here; a missing row reads as false, the same as a stored 0.
   */
  @Override
  public boolean getUploadedStatus(final String id) {
    final String _sql = "SELECT uploadedStatus FROM ShareExpertiseEntity WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero int counts as uploaded, so this check is coarser than the exact status
        // comparisons in getUploadableEntities and isMediaInQueue.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes rows whose userId differs from currentUserId and returns how many went. Rows with a
   * NULL userId survive, and a null currentUserId deletes nothing and returns 0, because the NOT
   * IN test is unknown rather than true in both cases.
   */
  @Override
  public int deleteOtherUserData(final String currentUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherUserData.acquire();
    int _argIndex = 1;
    // Binding NULL here is what turns the whole DELETE into a no-op for a null argument, as
    // explained for the statement holder above.
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherUserData.release(_stmt);
    }
  }

  /**
   * Returns a LiveData instead of running the query now. The query is built and bound once, here,
   * and the Callable below re-runs it on Room's query executor each time the invalidation tracker
   * reports a change to ShareExpertiseEntity while the LiveData has active observers.
   */
  @Override
  public LiveData<List<ShareExpertiseEntity>> getAllUploads(final int recordVideoFor1,
      final int recordVideoFor2) {
    // Excludes two recordVideoFor values and sorts by uploadedStatus descending, so rows with
    // status 1 come before rows with status 0, and rows sharing a status come in no fixed order.
    // getAllUploads(3, 4) lists every row except those whose recordVideoFor is 3 or 4.
    final String _sql = "SELECT * FROM ShareExpertiseEntity WHERE recordVideoFor NOT IN(?, ?) ORDER BY uploadedStatus DESC";
    // Both filter values are bound now, once; every later re-run of the Callable uses these same
    // values, so a caller wanting different filters needs a new call and a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordVideoFor1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recordVideoFor2);
    // The table name array tells the invalidation tracker which table to watch, and false means
    // the Callable is not wrapped in a transaction. Any write to ShareExpertiseEntity made through
    // Room, including every write method in this class, leads to a re-query and a new list being
    // posted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShareExpertiseEntity"}, false, new Callable<List<ShareExpertiseEntity>>() {
      @Override
      public List<ShareExpertiseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved by column name once per run, so the mapping does not depend on
          // the column order `SELECT *` returns. A column absent from the table makes
          // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
          final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
          final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
          final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
          final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
          final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
          final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
          final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
          final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
          final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
          final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
          final int _cursorIndexOfDataCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "Datacourseid");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSrc");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfFileSizeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeOnline");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfConversationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationCount");
          final int _cursorIndexOfNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesCount");
          final int _cursorIndexOfSkillCoachingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skillCoachingCount");
          final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
          final int _cursorIndexOfImgHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHigh");
          final int _cursorIndexOfImgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMedium");
          final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
          final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfIsWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchLater");
          final int _cursorIndexOfEdWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "edWatchLater");
          final int _cursorIndexOfDisplaySkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySkillCoaching");
          final int _cursorIndexOfTotalUsersRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalUsersRated");
          final int _cursorIndexOfUsrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "usrRating");
          final int _cursorIndexOfIsSkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkillCoaching");
          final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfStoredPath = CursorUtil.getColumnIndexOrThrow(_cursor, "storedPath");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
          final int _cursorIndexOfVcs = CursorUtil.getColumnIndexOrThrow(_cursor, "vcs");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfAscomPoolJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "ascomPoolJSON");
          final int _cursorIndexOfCourseContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseContentType");
          final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCertification");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
          final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPercentage");
          final int _cursorIndexOfIsCourseLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseLocked");
          final int _cursorIndexOfAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "audioURL");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateDisplay");
          final int _cursorIndexOfEndDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateDisplay");
          final int _cursorIndexOfJoinMeetingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMeetingPath");
          final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonValue");
          final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
          final int _cursorIndexOfIsViewedMedipedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedMedipedia");
          final int _cursorIndexOfIsNotesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotesEnabled");
          final int _cursorIndexOfIsRatingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingEnabled");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
          final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
          // Sizing the list with getCount avoids regrowth while adding; an empty result gives an
          // empty list, never null.
          final List<ShareExpertiseEntity> _result = new ArrayList<ShareExpertiseEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row including the first is visited.
          // One new entity is created per row and filled only through setters, so the entity's
          // no-argument constructor and setters must stay reachable from this package.
          while(_cursor.moveToNext()) {
            final ShareExpertiseEntity _item;
            _item = new ShareExpertiseEntity();
            final long _tmpUploadedSize;
            // uploadedSize is read as a long, matching the bindLong used on insert and in
            // updateUploadedSize, so large sizes survive the round trip.
            _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
            _item.setUploadedSize(_tmpUploadedSize);
            final int _tmpPacketNo;
            _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
            _item.setPacketNo(_tmpPacketNo);
            final int _tmpTotalNoOfPackets;
            _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
            _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final String _tmpDes;
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
            _item.setDes(_tmpDes);
            final String _tmpDur;
            _tmpDur = _cursor.getString(_cursorIndexOfDur);
            _item.setDur(_tmpDur);
            final long _tmpTm;
            _tmpTm = _cursor.getLong(_cursorIndexOfTm);
            _item.setTm(_tmpTm);
            final String _tmpTz;
            _tmpTz = _cursor.getString(_cursorIndexOfTz);
            _item.setTz(_tmpTz);
            final int _tmpUploadedStatus;
            // uploadedStatus is read as the full int, the value the ORDER BY above sorted on;
            // getUploadedStatus would instead collapse it to a boolean.
            _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
            _item.setUploadedStatus(_tmpUploadedStatus);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpSscToken;
            _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
            _item.setSscToken(_tmpSscToken);
            final String _tmpMapId;
            _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
            _item.setMapId(_tmpMapId);
            final int _tmpRecordVideoFor;
            // recordVideoFor is copied as stored, so every row in this list carries a value
            // different from both arguments given to getAllUploads.
            _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
            _item.setRecordVideoFor(_tmpRecordVideoFor);
            final int _tmpIsCompressed;
            _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
            _item.setIsCompressed(_tmpIsCompressed);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final String _tmpAvgRating;
            _tmpAvgRating = _cursor.getString(_cursorIndexOfAvgRating);
            _item.setAvgRating(_tmpAvgRating);
            final String _tmpRecommended;
            _tmpRecommended = _cursor.getString(_cursorIndexOfRecommended);
            _item.setRecommended(_tmpRecommended);
            final String _tmpHtmlUrl;
            _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
            _item.setHtmlUrl(_tmpHtmlUrl);
            final String _tmpDataCourseId;
            _tmpDataCourseId = _cursor.getString(_cursorIndexOfDataCourseId);
            _item.setDataCourseId(_tmpDataCourseId);
            final String _tmpKeywords;
            _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            _item.setKeywords(_tmpKeywords);
            final String _tmpVideoSrc;
            _tmpVideoSrc = _cursor.getString(_cursorIndexOfVideoSrc);
            _item.setVideoSrc(_tmpVideoSrc);
            final String _tmpIsActive;
            _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
            _item.setIsActive(_tmpIsActive);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFilePath(_tmpFilePath);
            final String _tmpFileSizeOnline;
            _tmpFileSizeOnline = _cursor.getString(_cursorIndexOfFileSizeOnline);
            _item.setFileSizeOnline(_tmpFileSizeOnline);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            _item.setDownloadUrl(_tmpDownloadUrl);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final String _tmpStatistics;
            _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
            _item.setStatistics(_tmpStatistics);
            final String _tmpCommentCount;
            _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
            _item.setCommentCount(_tmpCommentCount);
            final String _tmpConversationCount;
            _tmpConversationCount = _cursor.getString(_cursorIndexOfConversationCount);
            _item.setConversationCount(_tmpConversationCount);
            final String _tmpNotesCount;
            _tmpNotesCount = _cursor.getString(_cursorIndexOfNotesCount);
            _item.setNotesCount(_tmpNotesCount);
            final String _tmpSkillCoachingCount;
            _tmpSkillCoachingCount = _cursor.getString(_cursorIndexOfSkillCoachingCount);
            _item.setSkillCoachingCount(_tmpSkillCoachingCount);
            final String _tmpDislikeCount;
            _tmpDislikeCount = _cursor.getString(_cursorIndexOfDislikeCount);
            _item.setDislikeCount(_tmpDislikeCount);
            final String _tmpLikeCount;
            _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
            _item.setLikeCount(_tmpLikeCount);
            final String _tmpViewCount;
            _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
            _item.setViewCount(_tmpViewCount);
            final String _tmpImgHigh;
            _tmpImgHigh = _cursor.getString(_cursorIndexOfImgHigh);
            _item.setImgHigh(_tmpImgHigh);
            final String _tmpImgMedium;
            _tmpImgMedium = _cursor.getString(_cursorIndexOfImgMedium);
            _item.setImgMedium(_tmpImgMedium);
            final String _tmpImgDefault;
            _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
            _item.setImgDefault(_tmpImgDefault);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            _item.setPublishedAt(_tmpPublishedAt);
            final String _tmpChannelTitle;
            _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
            _item.setChannelTitle(_tmpChannelTitle);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            _item.setVideoId(_tmpVideoId);
            final String _tmpIsWatchLater;
            _tmpIsWatchLater = _cursor.getString(_cursorIndexOfIsWatchLater);
            _item.setIsWatchLater(_tmpIsWatchLater);
            // edWatchLater comes back true for any nonzero int, mirroring the 1 or 0 written by
            // the insert binder.
            final boolean _tmpEdWatchLater;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEdWatchLater);
            _tmpEdWatchLater = _tmp != 0;
            _item.setEdWatchLater(_tmpEdWatchLater);
            final String _tmpDisplaySkillCoaching;
            _tmpDisplaySkillCoaching = _cursor.getString(_cursorIndexOfDisplaySkillCoaching);
            _item.setDisplaySkillCoaching(_tmpDisplaySkillCoaching);
            final String _tmpTotalUsersRated;
            _tmpTotalUsersRated = _cursor.getString(_cursorIndexOfTotalUsersRated);
            _item.setTotalUsersRated(_tmpTotalUsersRated);
            final String _tmpUsrRating;
            _tmpUsrRating = _cursor.getString(_cursorIndexOfUsrRating);
            _item.setUsrRating(_tmpUsrRating);
            final boolean _tmpIsSkillCoaching;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
            _tmpIsSkillCoaching = _tmp_1 != 0;
            _item.setSkillCoaching(_tmpIsSkillCoaching);
            final long _tmpLaunchTime;
            _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
            _item.setLaunchTime(_tmpLaunchTime);
            final String _tmpTotalSize;
            _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final long _tmpDownloadedSize;
            _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
            _item.setDownloadedSize(_tmpDownloadedSize);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final String _tmpStoredPath;
            _tmpStoredPath = _cursor.getString(_cursorIndexOfStoredPath);
            _item.setStoredPath(_tmpStoredPath);
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            _item.setDownloadStatus(_tmpDownloadStatus);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpIsShared;
            _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
            _item.setIsShared(_tmpIsShared);
            final int _tmpVcs;
            _tmpVcs = _cursor.getInt(_cursorIndexOfVcs);
            _item.setVcs(_tmpVcs);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            _item.setContentLength(_tmpContentLength);
            final String _tmpAscomPoolJSON;
            _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
            _item.setAscomPoolJSON(_tmpAscomPoolJSON);
            final String _tmpCourseContentType;
            _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
            _item.setCourseContentType(_tmpCourseContentType);
            final String _tmpIsCertification;
            _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
            _item.setIsCertification(_tmpIsCertification);
            final int _tmpListType;
            _tmpListType = _cursor.getInt(_cursorIndexOfListType);
            _item.setListType(_tmpListType);
            final long _tmpDownloadedPercentage;
            _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
            _item.setDownloadedPercentage(_tmpDownloadedPercentage);
            final boolean _tmpIsCourseLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
            _tmpIsCourseLocked = _tmp_2 != 0;
            _item.setCourseLocked(_tmpIsCourseLocked);
            final String _tmpAudioURL;
            _tmpAudioURL = _cursor.getString(_cursorIndexOfAudioURL);
            _item.setAudioURL(_tmpAudioURL);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            _item.setEndDate(_tmpEndDate);
            final String _tmpStartDateDisplay;
            _tmpStartDateDisplay = _cursor.getString(_cursorIndexOfStartDateDisplay);
            _item.setStartDateDisplay(_tmpStartDateDisplay);
            final String _tmpEndDateDisplay;
            _tmpEndDateDisplay = _cursor.getString(_cursorIndexOfEndDateDisplay);
            _item.setEndDateDisplay(_tmpEndDateDisplay);
            final String _tmpJoinMeetingPath;
            _tmpJoinMeetingPath = _cursor.getString(_cursorIndexOfJoinMeetingPath);
            _item.setJoinMeetingPath(_tmpJoinMeetingPath);
            final String _tmpButtonValue;
            _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
            _item.setButtonValue(_tmpButtonValue);
            final String _tmpTimeSpent;
            _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
            _item.setTimeSpent(_tmpTimeSpent);
            final boolean _tmpIsViewedMedipedia;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
            _tmpIsViewedMedipedia = _tmp_3 != 0;
            _item.setViewedMedipedia(_tmpIsViewedMedipedia);
            final boolean _tmpIsNotesEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
            _tmpIsNotesEnabled = _tmp_4 != 0;
            _item.setNotesEnabled(_tmpIsNotesEnabled);
            final boolean _tmpIsRatingEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
            _tmpIsRatingEnabled = _tmp_5 != 0;
            _item.setRatingEnabled(_tmpIsRatingEnabled);
            final String _tmpMid;
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
            _item.setMid(_tmpMid);
            final int _tmpV;
            _tmpV = _cursor.getInt(_cursorIndexOfV);
            _item.setV(_tmpV);
            final String _tmpImgSrc;
            _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
            _item.setImgSrc(_tmpImgSrc);
            final String _tmpStatusVT;
            _tmpStatusVT = _cursor.getString(_cursorIndexOfStatusVT);
            _item.setStatusVT(_tmpStatusVT);
            final boolean _tmpIsCheck;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheck);
            _tmpIsCheck = _tmp_6 != 0;
            _item.setCheck(_tmpIsCheck);
            // Rows are appended in cursor order, so the list keeps the uploadedStatus DESC
            // ordering of the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the bound query must outlive this call because the
          // Callable may run again, so its release is left to finalize below.
          _cursor.close();
        }
      }

      // finalize returns the pooled RoomSQLiteQuery to the pool only if and when the garbage
      // collector reclaims this Callable, which can happen only after the LiveData holding it is
      // unreachable; until then the query object stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous list of rows whose downloadStatus differs from status, lowest downloadStatus
   * first. getDownloadableFiles(2) skips rows at status 2 and returns, for example, rows at 0, 0,
   * 1 and 3 in that order; rows with equal status come in no fixed order.
   */
  @Override
  public List<ShareExpertiseEntity> getDownloadableFiles(final int status) {
    // The single-placeholder NOT IN excludes exactly one status value; rows at any other status,
    // including ones moved there by updateStatus, are all returned.
    final String _sql = "SELECT * FROM ShareExpertiseEntity WHERE downloadStatus NOT IN(?) ORDER BY downloadStatus ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // Unlike getAllUploads this query runs at once on the calling thread, and the whole result is
    // read into entities before the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fields such as downloadStatus, downloadedSize and storedPath are copied to each entity as
      // stored, so callers see the progress last written by updateDownloadedSize or
      // updateDownloadStatus.
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
      final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      final int _cursorIndexOfDataCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "Datacourseid");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSrc");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileSizeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeOnline");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfConversationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationCount");
      final int _cursorIndexOfNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesCount");
      final int _cursorIndexOfSkillCoachingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skillCoachingCount");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfImgHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHigh");
      final int _cursorIndexOfImgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMedium");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfIsWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchLater");
      final int _cursorIndexOfEdWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "edWatchLater");
      final int _cursorIndexOfDisplaySkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySkillCoaching");
      final int _cursorIndexOfTotalUsersRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalUsersRated");
      final int _cursorIndexOfUsrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "usrRating");
      final int _cursorIndexOfIsSkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkillCoaching");
      final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoredPath = CursorUtil.getColumnIndexOrThrow(_cursor, "storedPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfVcs = CursorUtil.getColumnIndexOrThrow(_cursor, "vcs");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfAscomPoolJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "ascomPoolJSON");
      final int _cursorIndexOfCourseContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseContentType");
      final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCertification");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPercentage");
      final int _cursorIndexOfIsCourseLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseLocked");
      final int _cursorIndexOfAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "audioURL");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateDisplay");
      final int _cursorIndexOfEndDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateDisplay");
      final int _cursorIndexOfJoinMeetingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMeetingPath");
      final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonValue");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfIsViewedMedipedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedMedipedia");
      final int _cursorIndexOfIsNotesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotesEnabled");
      final int _cursorIndexOfIsRatingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingEnabled");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
      final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      // The list keeps the ORDER BY sequence, so its first element, if any, is the row with the
      // smallest downloadStatus other than status.
      final List<ShareExpertiseEntity> _result = new ArrayList<ShareExpertiseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareExpertiseEntity _item;
        _item = new ShareExpertiseEntity();
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final String _tmpAvgRating;
        _tmpAvgRating = _cursor.getString(_cursorIndexOfAvgRating);
        _item.setAvgRating(_tmpAvgRating);
        final String _tmpRecommended;
        _tmpRecommended = _cursor.getString(_cursorIndexOfRecommended);
        _item.setRecommended(_tmpRecommended);
        final String _tmpHtmlUrl;
        _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
        _item.setHtmlUrl(_tmpHtmlUrl);
        final String _tmpDataCourseId;
        _tmpDataCourseId = _cursor.getString(_cursorIndexOfDataCourseId);
        _item.setDataCourseId(_tmpDataCourseId);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final String _tmpVideoSrc;
        _tmpVideoSrc = _cursor.getString(_cursorIndexOfVideoSrc);
        _item.setVideoSrc(_tmpVideoSrc);
        final String _tmpIsActive;
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpFileSizeOnline;
        _tmpFileSizeOnline = _cursor.getString(_cursorIndexOfFileSizeOnline);
        _item.setFileSizeOnline(_tmpFileSizeOnline);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpStatistics;
        _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
        _item.setStatistics(_tmpStatistics);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpConversationCount;
        _tmpConversationCount = _cursor.getString(_cursorIndexOfConversationCount);
        _item.setConversationCount(_tmpConversationCount);
        final String _tmpNotesCount;
        _tmpNotesCount = _cursor.getString(_cursorIndexOfNotesCount);
        _item.setNotesCount(_tmpNotesCount);
        final String _tmpSkillCoachingCount;
        _tmpSkillCoachingCount = _cursor.getString(_cursorIndexOfSkillCoachingCount);
        _item.setSkillCoachingCount(_tmpSkillCoachingCount);
        final String _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getString(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final String _tmpImgHigh;
        _tmpImgHigh = _cursor.getString(_cursorIndexOfImgHigh);
        _item.setImgHigh(_tmpImgHigh);
        final String _tmpImgMedium;
        _tmpImgMedium = _cursor.getString(_cursorIndexOfImgMedium);
        _item.setImgMedium(_tmpImgMedium);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpChannelTitle;
        _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
        _item.setChannelTitle(_tmpChannelTitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpIsWatchLater;
        _tmpIsWatchLater = _cursor.getString(_cursorIndexOfIsWatchLater);
        _item.setIsWatchLater(_tmpIsWatchLater);
        final boolean _tmpEdWatchLater;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdWatchLater);
        _tmpEdWatchLater = _tmp != 0;
        _item.setEdWatchLater(_tmpEdWatchLater);
        final String _tmpDisplaySkillCoaching;
        _tmpDisplaySkillCoaching = _cursor.getString(_cursorIndexOfDisplaySkillCoaching);
        _item.setDisplaySkillCoaching(_tmpDisplaySkillCoaching);
        final String _tmpTotalUsersRated;
        _tmpTotalUsersRated = _cursor.getString(_cursorIndexOfTotalUsersRated);
        _item.setTotalUsersRated(_tmpTotalUsersRated);
        final String _tmpUsrRating;
        _tmpUsrRating = _cursor.getString(_cursorIndexOfUsrRating);
        _item.setUsrRating(_tmpUsrRating);
        final boolean _tmpIsSkillCoaching;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
        _tmpIsSkillCoaching = _tmp_1 != 0;
        _item.setSkillCoaching(_tmpIsSkillCoaching);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _item.setLaunchTime(_tmpLaunchTime);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedSize;
        // downloadedSize is the value last written either by saveUploableFile or by
        // updateDownloadedSize, whichever ran later.
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpStoredPath;
        // storedPath is text and may be null when the entity was saved without one; it is distinct
        // from filePath, which updateFilePath changes.
        _tmpStoredPath = _cursor.getString(_cursorIndexOfStoredPath);
        _item.setStoredPath(_tmpStoredPath);
        final int _tmpDownloadStatus;
        // downloadStatus is read as an int; by the WHERE clause it never equals the status
        // argument in this list.
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpIsShared;
        _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
        _item.setIsShared(_tmpIsShared);
        final int _tmpVcs;
        _tmpVcs = _cursor.getInt(_cursorIndexOfVcs);
        _item.setVcs(_tmpVcs);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpAscomPoolJSON;
        _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
        _item.setAscomPoolJSON(_tmpAscomPoolJSON);
        final String _tmpCourseContentType;
        _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
        _item.setCourseContentType(_tmpCourseContentType);
        final String _tmpIsCertification;
        _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
        _item.setIsCertification(_tmpIsCertification);
        final int _tmpListType;
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _item.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _item.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
        _tmpIsCourseLocked = _tmp_2 != 0;
        _item.setCourseLocked(_tmpIsCourseLocked);
        final String _tmpAudioURL;
        _tmpAudioURL = _cursor.getString(_cursorIndexOfAudioURL);
        _item.setAudioURL(_tmpAudioURL);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpStartDateDisplay;
        _tmpStartDateDisplay = _cursor.getString(_cursorIndexOfStartDateDisplay);
        _item.setStartDateDisplay(_tmpStartDateDisplay);
        final String _tmpEndDateDisplay;
        _tmpEndDateDisplay = _cursor.getString(_cursorIndexOfEndDateDisplay);
        _item.setEndDateDisplay(_tmpEndDateDisplay);
        final String _tmpJoinMeetingPath;
        _tmpJoinMeetingPath = _cursor.getString(_cursorIndexOfJoinMeetingPath);
        _item.setJoinMeetingPath(_tmpJoinMeetingPath);
        final String _tmpButtonValue;
        _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
        _item.setButtonValue(_tmpButtonValue);
        final String _tmpTimeSpent;
        _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
        _item.setTimeSpent(_tmpTimeSpent);
        final boolean _tmpIsViewedMedipedia;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
        _tmpIsViewedMedipedia = _tmp_3 != 0;
        _item.setViewedMedipedia(_tmpIsViewedMedipedia);
        final boolean _tmpIsNotesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
        _tmpIsNotesEnabled = _tmp_4 != 0;
        _item.setNotesEnabled(_tmpIsNotesEnabled);
        final boolean _tmpIsRatingEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
        _tmpIsRatingEnabled = _tmp_5 != 0;
        _item.setRatingEnabled(_tmpIsRatingEnabled);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _item.setMid(_tmpMid);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _item.setV(_tmpV);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        _item.setImgSrc(_tmpImgSrc);
        final String _tmpStatusVT;
        _tmpStatusVT = _cursor.getString(_cursorIndexOfStatusVT);
        _item.setStatusVT(_tmpStatusVT);
        final boolean _tmpIsCheck;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_6 != 0;
        _item.setCheck(_tmpIsCheck);
        _result.add(_item);
      }
      // An empty list means every row has downloadStatus equal to status, or the table is empty.
      return _result;
    } finally {
      // Cursor and pooled query are both released here because nothing keeps using them after the
      // list is built, unlike the LiveData query above.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact-match counterpart to clearShareexpertiseData: returns rows whose uploadedStatus equals
   * status. Since setUploaded writes 1 or 0, getUploadableEntities(1) returns rows setUploaded
   * marked true and getUploadableEntities(0) rows it marked false.
   */
  @Override
  public List<ShareExpertiseEntity> getUploadableEntities(final int status) {
    // There is no ORDER BY, so the list order follows SQLite's chosen plan and must not be relied
    // on.
    final String _sql = "SELECT * FROM ShareExpertiseEntity WHERE uploadedStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
      final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      final int _cursorIndexOfDataCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "Datacourseid");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSrc");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileSizeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeOnline");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfConversationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationCount");
      final int _cursorIndexOfNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesCount");
      final int _cursorIndexOfSkillCoachingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skillCoachingCount");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfImgHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHigh");
      final int _cursorIndexOfImgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMedium");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfIsWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchLater");
      final int _cursorIndexOfEdWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "edWatchLater");
      final int _cursorIndexOfDisplaySkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySkillCoaching");
      final int _cursorIndexOfTotalUsersRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalUsersRated");
      final int _cursorIndexOfUsrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "usrRating");
      final int _cursorIndexOfIsSkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkillCoaching");
      final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoredPath = CursorUtil.getColumnIndexOrThrow(_cursor, "storedPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfVcs = CursorUtil.getColumnIndexOrThrow(_cursor, "vcs");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfAscomPoolJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "ascomPoolJSON");
      final int _cursorIndexOfCourseContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseContentType");
      final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCertification");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPercentage");
      final int _cursorIndexOfIsCourseLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseLocked");
      final int _cursorIndexOfAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "audioURL");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateDisplay");
      final int _cursorIndexOfEndDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateDisplay");
      final int _cursorIndexOfJoinMeetingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMeetingPath");
      final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonValue");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfIsViewedMedipedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedMedipedia");
      final int _cursorIndexOfIsNotesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotesEnabled");
      final int _cursorIndexOfIsRatingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingEnabled");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
      final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final List<ShareExpertiseEntity> _result = new ArrayList<ShareExpertiseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareExpertiseEntity _item;
        _item = new ShareExpertiseEntity();
        final long _tmpUploadedSize;
        // uploadedSize, packetNo and totalNoOfPackets are copied as stored, so a value changed by
        // updateUploadedSize appears on the next call without any save of the entity.
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        // uploadedStatus always equals the status argument in this list, by the WHERE clause.
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        // recordVideoFor is not filtered here; isMediaInQueue is the variant that narrows by both
        // status and recordVideoFor.
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final String _tmpAvgRating;
        _tmpAvgRating = _cursor.getString(_cursorIndexOfAvgRating);
        _item.setAvgRating(_tmpAvgRating);
        final String _tmpRecommended;
        _tmpRecommended = _cursor.getString(_cursorIndexOfRecommended);
        _item.setRecommended(_tmpRecommended);
        final String _tmpHtmlUrl;
        _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
        _item.setHtmlUrl(_tmpHtmlUrl);
        final String _tmpDataCourseId;
        _tmpDataCourseId = _cursor.getString(_cursorIndexOfDataCourseId);
        _item.setDataCourseId(_tmpDataCourseId);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final String _tmpVideoSrc;
        _tmpVideoSrc = _cursor.getString(_cursorIndexOfVideoSrc);
        _item.setVideoSrc(_tmpVideoSrc);
        final String _tmpIsActive;
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpFileSizeOnline;
        _tmpFileSizeOnline = _cursor.getString(_cursorIndexOfFileSizeOnline);
        _item.setFileSizeOnline(_tmpFileSizeOnline);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpStatistics;
        _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
        _item.setStatistics(_tmpStatistics);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpConversationCount;
        _tmpConversationCount = _cursor.getString(_cursorIndexOfConversationCount);
        _item.setConversationCount(_tmpConversationCount);
        final String _tmpNotesCount;
        _tmpNotesCount = _cursor.getString(_cursorIndexOfNotesCount);
        _item.setNotesCount(_tmpNotesCount);
        final String _tmpSkillCoachingCount;
        _tmpSkillCoachingCount = _cursor.getString(_cursorIndexOfSkillCoachingCount);
        _item.setSkillCoachingCount(_tmpSkillCoachingCount);
        final String _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getString(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final String _tmpImgHigh;
        _tmpImgHigh = _cursor.getString(_cursorIndexOfImgHigh);
        _item.setImgHigh(_tmpImgHigh);
        final String _tmpImgMedium;
        _tmpImgMedium = _cursor.getString(_cursorIndexOfImgMedium);
        _item.setImgMedium(_tmpImgMedium);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpChannelTitle;
        _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
        _item.setChannelTitle(_tmpChannelTitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpIsWatchLater;
        _tmpIsWatchLater = _cursor.getString(_cursorIndexOfIsWatchLater);
        _item.setIsWatchLater(_tmpIsWatchLater);
        final boolean _tmpEdWatchLater;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdWatchLater);
        _tmpEdWatchLater = _tmp != 0;
        _item.setEdWatchLater(_tmpEdWatchLater);
        final String _tmpDisplaySkillCoaching;
        _tmpDisplaySkillCoaching = _cursor.getString(_cursorIndexOfDisplaySkillCoaching);
        _item.setDisplaySkillCoaching(_tmpDisplaySkillCoaching);
        final String _tmpTotalUsersRated;
        _tmpTotalUsersRated = _cursor.getString(_cursorIndexOfTotalUsersRated);
        _item.setTotalUsersRated(_tmpTotalUsersRated);
        final String _tmpUsrRating;
        _tmpUsrRating = _cursor.getString(_cursorIndexOfUsrRating);
        _item.setUsrRating(_tmpUsrRating);
        final boolean _tmpIsSkillCoaching;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
        _tmpIsSkillCoaching = _tmp_1 != 0;
        _item.setSkillCoaching(_tmpIsSkillCoaching);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _item.setLaunchTime(_tmpLaunchTime);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpStoredPath;
        _tmpStoredPath = _cursor.getString(_cursorIndexOfStoredPath);
        _item.setStoredPath(_tmpStoredPath);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpIsShared;
        _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
        _item.setIsShared(_tmpIsShared);
        final int _tmpVcs;
        _tmpVcs = _cursor.getInt(_cursorIndexOfVcs);
        _item.setVcs(_tmpVcs);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpAscomPoolJSON;
        _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
        _item.setAscomPoolJSON(_tmpAscomPoolJSON);
        final String _tmpCourseContentType;
        _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
        _item.setCourseContentType(_tmpCourseContentType);
        final String _tmpIsCertification;
        _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
        _item.setIsCertification(_tmpIsCertification);
        final int _tmpListType;
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _item.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _item.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
        _tmpIsCourseLocked = _tmp_2 != 0;
        _item.setCourseLocked(_tmpIsCourseLocked);
        final String _tmpAudioURL;
        _tmpAudioURL = _cursor.getString(_cursorIndexOfAudioURL);
        _item.setAudioURL(_tmpAudioURL);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpStartDateDisplay;
        _tmpStartDateDisplay = _cursor.getString(_cursorIndexOfStartDateDisplay);
        _item.setStartDateDisplay(_tmpStartDateDisplay);
        final String _tmpEndDateDisplay;
        _tmpEndDateDisplay = _cursor.getString(_cursorIndexOfEndDateDisplay);
        _item.setEndDateDisplay(_tmpEndDateDisplay);
        final String _tmpJoinMeetingPath;
        _tmpJoinMeetingPath = _cursor.getString(_cursorIndexOfJoinMeetingPath);
        _item.setJoinMeetingPath(_tmpJoinMeetingPath);
        final String _tmpButtonValue;
        _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
        _item.setButtonValue(_tmpButtonValue);
        final String _tmpTimeSpent;
        _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
        _item.setTimeSpent(_tmpTimeSpent);
        final boolean _tmpIsViewedMedipedia;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
        _tmpIsViewedMedipedia = _tmp_3 != 0;
        _item.setViewedMedipedia(_tmpIsViewedMedipedia);
        final boolean _tmpIsNotesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
        _tmpIsNotesEnabled = _tmp_4 != 0;
        _item.setNotesEnabled(_tmpIsNotesEnabled);
        final boolean _tmpIsRatingEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
        _tmpIsRatingEnabled = _tmp_5 != 0;
        _item.setRatingEnabled(_tmpIsRatingEnabled);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _item.setMid(_tmpMid);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _item.setV(_tmpV);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        _item.setImgSrc(_tmpImgSrc);
        final String _tmpStatusVT;
        _tmpStatusVT = _cursor.getString(_cursorIndexOfStatusVT);
        _item.setStatusVT(_tmpStatusVT);
        final boolean _tmpIsCheck;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_6 != 0;
        _item.setCheck(_tmpIsCheck);
        _result.add(_item);
      }
      // An empty list means no row has that uploadedStatus; it is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by `_id` and returns null when none matches, including when fileId is null.
   * Unlike isFileExist it ignores channelId, so a value that is only a channelId returns null
   * here.
   */
  @Override
  public ShareExpertiseEntity getFileById(final String fileId) {
    final String _sql = "SELECT * FROM ShareExpertiseEntity WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fileId binds NULL, which `_id = ?` never matches, so getFileById(null) returns null
    // without reading any row.
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
      final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      final int _cursorIndexOfDataCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "Datacourseid");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSrc");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileSizeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeOnline");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfConversationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationCount");
      final int _cursorIndexOfNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesCount");
      final int _cursorIndexOfSkillCoachingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skillCoachingCount");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfImgHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHigh");
      final int _cursorIndexOfImgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMedium");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfIsWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchLater");
      final int _cursorIndexOfEdWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "edWatchLater");
      final int _cursorIndexOfDisplaySkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySkillCoaching");
      final int _cursorIndexOfTotalUsersRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalUsersRated");
      final int _cursorIndexOfUsrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "usrRating");
      final int _cursorIndexOfIsSkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkillCoaching");
      final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoredPath = CursorUtil.getColumnIndexOrThrow(_cursor, "storedPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfVcs = CursorUtil.getColumnIndexOrThrow(_cursor, "vcs");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfAscomPoolJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "ascomPoolJSON");
      final int _cursorIndexOfCourseContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseContentType");
      final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCertification");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPercentage");
      final int _cursorIndexOfIsCourseLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseLocked");
      final int _cursorIndexOfAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "audioURL");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateDisplay");
      final int _cursorIndexOfEndDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateDisplay");
      final int _cursorIndexOfJoinMeetingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMeetingPath");
      final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonValue");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfIsViewedMedipedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedMedipedia");
      final int _cursorIndexOfIsNotesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotesEnabled");
      final int _cursorIndexOfIsRatingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingEnabled");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
      final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      // The result starts unassigned and each branch sets it exactly once, so the method returns
      // either a fully populated entity or null, never a half-filled one.
      final ShareExpertiseEntity _result;
      // Only the first row is mapped; any further row with the same `_id` would be ignored, and
      // which row is first is not fixed by the query.
      if(_cursor.moveToFirst()) {
        _result = new ShareExpertiseEntity();
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _result.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _result.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _result.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _result.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _result.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _result.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _result.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _result.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _result.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _result.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _result.setRecordVideoFor(_tmpRecordVideoFor);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _result.setIsCompressed(_tmpIsCompressed);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        // The `_id` read back here equals fileId, since that is the only way the row can have
        // matched.
        _result.setId(_tmpId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        _result.setVideoDuration(_tmpVideoDuration);
        final String _tmpAvgRating;
        _tmpAvgRating = _cursor.getString(_cursorIndexOfAvgRating);
        _result.setAvgRating(_tmpAvgRating);
        final String _tmpRecommended;
        _tmpRecommended = _cursor.getString(_cursorIndexOfRecommended);
        _result.setRecommended(_tmpRecommended);
        final String _tmpHtmlUrl;
        _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
        _result.setHtmlUrl(_tmpHtmlUrl);
        final String _tmpDataCourseId;
        _tmpDataCourseId = _cursor.getString(_cursorIndexOfDataCourseId);
        _result.setDataCourseId(_tmpDataCourseId);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _result.setKeywords(_tmpKeywords);
        final String _tmpVideoSrc;
        _tmpVideoSrc = _cursor.getString(_cursorIndexOfVideoSrc);
        _result.setVideoSrc(_tmpVideoSrc);
        final String _tmpIsActive;
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _result.setIsActive(_tmpIsActive);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpFileSizeOnline;
        _tmpFileSizeOnline = _cursor.getString(_cursorIndexOfFileSizeOnline);
        _result.setFileSizeOnline(_tmpFileSizeOnline);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _result.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpStatistics;
        _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
        _result.setStatistics(_tmpStatistics);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        _result.setCommentCount(_tmpCommentCount);
        final String _tmpConversationCount;
        _tmpConversationCount = _cursor.getString(_cursorIndexOfConversationCount);
        _result.setConversationCount(_tmpConversationCount);
        final String _tmpNotesCount;
        _tmpNotesCount = _cursor.getString(_cursorIndexOfNotesCount);
        _result.setNotesCount(_tmpNotesCount);
        final String _tmpSkillCoachingCount;
        _tmpSkillCoachingCount = _cursor.getString(_cursorIndexOfSkillCoachingCount);
        _result.setSkillCoachingCount(_tmpSkillCoachingCount);
        final String _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getString(_cursorIndexOfDislikeCount);
        _result.setDislikeCount(_tmpDislikeCount);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        _result.setViewCount(_tmpViewCount);
        final String _tmpImgHigh;
        _tmpImgHigh = _cursor.getString(_cursorIndexOfImgHigh);
        _result.setImgHigh(_tmpImgHigh);
        final String _tmpImgMedium;
        _tmpImgMedium = _cursor.getString(_cursorIndexOfImgMedium);
        _result.setImgMedium(_tmpImgMedium);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _result.setImgDefault(_tmpImgDefault);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _result.setPublishedAt(_tmpPublishedAt);
        final String _tmpChannelTitle;
        _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
        _result.setChannelTitle(_tmpChannelTitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.setVideoId(_tmpVideoId);
        final String _tmpIsWatchLater;
        _tmpIsWatchLater = _cursor.getString(_cursorIndexOfIsWatchLater);
        _result.setIsWatchLater(_tmpIsWatchLater);
        final boolean _tmpEdWatchLater;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdWatchLater);
        _tmpEdWatchLater = _tmp != 0;
        _result.setEdWatchLater(_tmpEdWatchLater);
        final String _tmpDisplaySkillCoaching;
        _tmpDisplaySkillCoaching = _cursor.getString(_cursorIndexOfDisplaySkillCoaching);
        _result.setDisplaySkillCoaching(_tmpDisplaySkillCoaching);
        final String _tmpTotalUsersRated;
        _tmpTotalUsersRated = _cursor.getString(_cursorIndexOfTotalUsersRated);
        _result.setTotalUsersRated(_tmpTotalUsersRated);
        final String _tmpUsrRating;
        _tmpUsrRating = _cursor.getString(_cursorIndexOfUsrRating);
        _result.setUsrRating(_tmpUsrRating);
        final boolean _tmpIsSkillCoaching;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
        _tmpIsSkillCoaching = _tmp_1 != 0;
        _result.setSkillCoaching(_tmpIsSkillCoaching);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _result.setLaunchTime(_tmpLaunchTime);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _result.setDownloadedSize(_tmpDownloadedSize);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final String _tmpStoredPath;
        _tmpStoredPath = _cursor.getString(_cursorIndexOfStoredPath);
        _result.setStoredPath(_tmpStoredPath);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.setDownloadStatus(_tmpDownloadStatus);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpIsShared;
        _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
        _result.setIsShared(_tmpIsShared);
        final int _tmpVcs;
        _tmpVcs = _cursor.getInt(_cursorIndexOfVcs);
        _result.setVcs(_tmpVcs);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _result.setContentLength(_tmpContentLength);
        final String _tmpAscomPoolJSON;
        _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
        _result.setAscomPoolJSON(_tmpAscomPoolJSON);
        final String _tmpCourseContentType;
        _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
        _result.setCourseContentType(_tmpCourseContentType);
        final String _tmpIsCertification;
        _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
        _result.setIsCertification(_tmpIsCertification);
        final int _tmpListType;
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _result.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _result.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
        _tmpIsCourseLocked = _tmp_2 != 0;
        _result.setCourseLocked(_tmpIsCourseLocked);
        final String _tmpAudioURL;
        _tmpAudioURL = _cursor.getString(_cursorIndexOfAudioURL);
        _result.setAudioURL(_tmpAudioURL);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _result.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _result.setEndDate(_tmpEndDate);
        final String _tmpStartDateDisplay;
        _tmpStartDateDisplay = _cursor.getString(_cursorIndexOfStartDateDisplay);
        _result.setStartDateDisplay(_tmpStartDateDisplay);
        final String _tmpEndDateDisplay;
        _tmpEndDateDisplay = _cursor.getString(_cursorIndexOfEndDateDisplay);
        _result.setEndDateDisplay(_tmpEndDateDisplay);
        final String _tmpJoinMeetingPath;
        _tmpJoinMeetingPath = _cursor.getString(_cursorIndexOfJoinMeetingPath);
        _result.setJoinMeetingPath(_tmpJoinMeetingPath);
        final String _tmpButtonValue;
        _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
        _result.setButtonValue(_tmpButtonValue);
        final String _tmpTimeSpent;
        _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
        _result.setTimeSpent(_tmpTimeSpent);
        final boolean _tmpIsViewedMedipedia;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
        _tmpIsViewedMedipedia = _tmp_3 != 0;
        _result.setViewedMedipedia(_tmpIsViewedMedipedia);
        final boolean _tmpIsNotesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
        _tmpIsNotesEnabled = _tmp_4 != 0;
        _result.setNotesEnabled(_tmpIsNotesEnabled);
        final boolean _tmpIsRatingEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
        _tmpIsRatingEnabled = _tmp_5 != 0;
        _result.setRatingEnabled(_tmpIsRatingEnabled);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _result.setV(_tmpV);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        _result.setImgSrc(_tmpImgSrc);
        final String _tmpStatusVT;
        _tmpStatusVT = _cursor.getString(_cursorIndexOfStatusVT);
        _result.setStatusVT(_tmpStatusVT);
        final boolean _tmpIsCheck;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_6 != 0;
        _result.setCheck(_tmpIsCheck);
      } else {
        // A missing row gives null rather than an empty entity, so callers must check for null
        // before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact-match counterpart of getDownloadableFiles: getFilesByStatus(1) returns every row whose
   * downloadStatus is 1, in no fixed order. Together with updateStatus, which moves a whole status
   * group at once, it lets a caller list a group before or after moving it.
   */
  @Override
  public List<ShareExpertiseEntity> getFilesByStatus(final int downloadStatus) {
    final String _sql = "SELECT * FROM ShareExpertiseEntity WHERE downloadStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is bound as a long into the single placeholder; there is no null case because the
    // argument is a primitive.
    _statement.bindLong(_argIndex, downloadStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
      final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      final int _cursorIndexOfDataCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "Datacourseid");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSrc");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileSizeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeOnline");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfConversationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationCount");
      final int _cursorIndexOfNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesCount");
      final int _cursorIndexOfSkillCoachingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skillCoachingCount");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfImgHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHigh");
      final int _cursorIndexOfImgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMedium");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfIsWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchLater");
      final int _cursorIndexOfEdWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "edWatchLater");
      final int _cursorIndexOfDisplaySkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySkillCoaching");
      final int _cursorIndexOfTotalUsersRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalUsersRated");
      final int _cursorIndexOfUsrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "usrRating");
      final int _cursorIndexOfIsSkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkillCoaching");
      final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoredPath = CursorUtil.getColumnIndexOrThrow(_cursor, "storedPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfVcs = CursorUtil.getColumnIndexOrThrow(_cursor, "vcs");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfAscomPoolJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "ascomPoolJSON");
      final int _cursorIndexOfCourseContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseContentType");
      final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCertification");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPercentage");
      final int _cursorIndexOfIsCourseLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseLocked");
      final int _cursorIndexOfAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "audioURL");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateDisplay");
      final int _cursorIndexOfEndDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateDisplay");
      final int _cursorIndexOfJoinMeetingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMeetingPath");
      final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonValue");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfIsViewedMedipedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedMedipedia");
      final int _cursorIndexOfIsNotesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotesEnabled");
      final int _cursorIndexOfIsRatingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingEnabled");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
      final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final List<ShareExpertiseEntity> _result = new ArrayList<ShareExpertiseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareExpertiseEntity _item;
        _item = new ShareExpertiseEntity();
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final String _tmpAvgRating;
        _tmpAvgRating = _cursor.getString(_cursorIndexOfAvgRating);
        _item.setAvgRating(_tmpAvgRating);
        final String _tmpRecommended;
        _tmpRecommended = _cursor.getString(_cursorIndexOfRecommended);
        _item.setRecommended(_tmpRecommended);
        final String _tmpHtmlUrl;
        _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
        _item.setHtmlUrl(_tmpHtmlUrl);
        final String _tmpDataCourseId;
        _tmpDataCourseId = _cursor.getString(_cursorIndexOfDataCourseId);
        _item.setDataCourseId(_tmpDataCourseId);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final String _tmpVideoSrc;
        _tmpVideoSrc = _cursor.getString(_cursorIndexOfVideoSrc);
        _item.setVideoSrc(_tmpVideoSrc);
        final String _tmpIsActive;
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpFileSizeOnline;
        _tmpFileSizeOnline = _cursor.getString(_cursorIndexOfFileSizeOnline);
        _item.setFileSizeOnline(_tmpFileSizeOnline);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpStatistics;
        _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
        _item.setStatistics(_tmpStatistics);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpConversationCount;
        _tmpConversationCount = _cursor.getString(_cursorIndexOfConversationCount);
        _item.setConversationCount(_tmpConversationCount);
        final String _tmpNotesCount;
        _tmpNotesCount = _cursor.getString(_cursorIndexOfNotesCount);
        _item.setNotesCount(_tmpNotesCount);
        final String _tmpSkillCoachingCount;
        _tmpSkillCoachingCount = _cursor.getString(_cursorIndexOfSkillCoachingCount);
        _item.setSkillCoachingCount(_tmpSkillCoachingCount);
        final String _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getString(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final String _tmpImgHigh;
        _tmpImgHigh = _cursor.getString(_cursorIndexOfImgHigh);
        _item.setImgHigh(_tmpImgHigh);
        final String _tmpImgMedium;
        _tmpImgMedium = _cursor.getString(_cursorIndexOfImgMedium);
        _item.setImgMedium(_tmpImgMedium);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpChannelTitle;
        _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
        _item.setChannelTitle(_tmpChannelTitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpIsWatchLater;
        _tmpIsWatchLater = _cursor.getString(_cursorIndexOfIsWatchLater);
        _item.setIsWatchLater(_tmpIsWatchLater);
        final boolean _tmpEdWatchLater;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdWatchLater);
        _tmpEdWatchLater = _tmp != 0;
        _item.setEdWatchLater(_tmpEdWatchLater);
        final String _tmpDisplaySkillCoaching;
        _tmpDisplaySkillCoaching = _cursor.getString(_cursorIndexOfDisplaySkillCoaching);
        _item.setDisplaySkillCoaching(_tmpDisplaySkillCoaching);
        final String _tmpTotalUsersRated;
        _tmpTotalUsersRated = _cursor.getString(_cursorIndexOfTotalUsersRated);
        _item.setTotalUsersRated(_tmpTotalUsersRated);
        final String _tmpUsrRating;
        _tmpUsrRating = _cursor.getString(_cursorIndexOfUsrRating);
        _item.setUsrRating(_tmpUsrRating);
        final boolean _tmpIsSkillCoaching;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
        _tmpIsSkillCoaching = _tmp_1 != 0;
        _item.setSkillCoaching(_tmpIsSkillCoaching);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _item.setLaunchTime(_tmpLaunchTime);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpStoredPath;
        _tmpStoredPath = _cursor.getString(_cursorIndexOfStoredPath);
        _item.setStoredPath(_tmpStoredPath);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        // Every entity in this list has downloadStatus equal to the argument, by the WHERE clause.
        _item.setDownloadStatus(_tmpDownloadStatus);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpIsShared;
        _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
        _item.setIsShared(_tmpIsShared);
        final int _tmpVcs;
        _tmpVcs = _cursor.getInt(_cursorIndexOfVcs);
        _item.setVcs(_tmpVcs);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpAscomPoolJSON;
        _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
        _item.setAscomPoolJSON(_tmpAscomPoolJSON);
        final String _tmpCourseContentType;
        _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
        _item.setCourseContentType(_tmpCourseContentType);
        final String _tmpIsCertification;
        _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
        _item.setIsCertification(_tmpIsCertification);
        final int _tmpListType;
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _item.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _item.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
        _tmpIsCourseLocked = _tmp_2 != 0;
        _item.setCourseLocked(_tmpIsCourseLocked);
        final String _tmpAudioURL;
        _tmpAudioURL = _cursor.getString(_cursorIndexOfAudioURL);
        _item.setAudioURL(_tmpAudioURL);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpStartDateDisplay;
        _tmpStartDateDisplay = _cursor.getString(_cursorIndexOfStartDateDisplay);
        _item.setStartDateDisplay(_tmpStartDateDisplay);
        final String _tmpEndDateDisplay;
        _tmpEndDateDisplay = _cursor.getString(_cursorIndexOfEndDateDisplay);
        _item.setEndDateDisplay(_tmpEndDateDisplay);
        final String _tmpJoinMeetingPath;
        _tmpJoinMeetingPath = _cursor.getString(_cursorIndexOfJoinMeetingPath);
        _item.setJoinMeetingPath(_tmpJoinMeetingPath);
        final String _tmpButtonValue;
        _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
        _item.setButtonValue(_tmpButtonValue);
        final String _tmpTimeSpent;
        _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
        _item.setTimeSpent(_tmpTimeSpent);
        final boolean _tmpIsViewedMedipedia;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
        _tmpIsViewedMedipedia = _tmp_3 != 0;
        _item.setViewedMedipedia(_tmpIsViewedMedipedia);
        final boolean _tmpIsNotesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
        _tmpIsNotesEnabled = _tmp_4 != 0;
        _item.setNotesEnabled(_tmpIsNotesEnabled);
        final boolean _tmpIsRatingEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
        _tmpIsRatingEnabled = _tmp_5 != 0;
        _item.setRatingEnabled(_tmpIsRatingEnabled);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _item.setMid(_tmpMid);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _item.setV(_tmpV);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        _item.setImgSrc(_tmpImgSrc);
        final String _tmpStatusVT;
        _tmpStatusVT = _cursor.getString(_cursorIndexOfStatusVT);
        _item.setStatusVT(_tmpStatusVT);
        final boolean _tmpIsCheck;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_6 != 0;
        _item.setCheck(_tmpIsCheck);
        _result.add(_item);
      }
      // An empty list means no row has that downloadStatus; it is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the full list of rows matching both uploadedStatus and recordVideoFor rather than a
   * yes-or-no answer; an empty list means no match. isMediaInQueue(0, 2) returns rows with
   * uploadedStatus 0 and recordVideoFor 2, in no fixed order.
   */
  @Override
  public List<ShareExpertiseEntity> isMediaInQueue(final int status, final int recordVideoFor) {
    // Both conditions must hold; the placeholders are bound in the same order as the method
    // arguments, status first and recordVideoFor second.
    final String _sql = "SELECT * FROM ShareExpertiseEntity WHERE uploadedStatus=? AND recordVideoFor = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recordVideoFor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
      final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      final int _cursorIndexOfDataCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "Datacourseid");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSrc");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileSizeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeOnline");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfConversationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationCount");
      final int _cursorIndexOfNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesCount");
      final int _cursorIndexOfSkillCoachingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skillCoachingCount");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfImgHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHigh");
      final int _cursorIndexOfImgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMedium");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfIsWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchLater");
      final int _cursorIndexOfEdWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "edWatchLater");
      final int _cursorIndexOfDisplaySkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySkillCoaching");
      final int _cursorIndexOfTotalUsersRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalUsersRated");
      final int _cursorIndexOfUsrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "usrRating");
      final int _cursorIndexOfIsSkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkillCoaching");
      final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoredPath = CursorUtil.getColumnIndexOrThrow(_cursor, "storedPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfVcs = CursorUtil.getColumnIndexOrThrow(_cursor, "vcs");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfAscomPoolJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "ascomPoolJSON");
      final int _cursorIndexOfCourseContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseContentType");
      final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCertification");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPercentage");
      final int _cursorIndexOfIsCourseLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseLocked");
      final int _cursorIndexOfAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "audioURL");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateDisplay");
      final int _cursorIndexOfEndDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateDisplay");
      final int _cursorIndexOfJoinMeetingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMeetingPath");
      final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonValue");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfIsViewedMedipedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedMedipedia");
      final int _cursorIndexOfIsNotesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotesEnabled");
      final int _cursorIndexOfIsRatingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingEnabled");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
      final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final List<ShareExpertiseEntity> _result = new ArrayList<ShareExpertiseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareExpertiseEntity _item;
        _item = new ShareExpertiseEntity();
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        // uploadedStatus equals the status argument for every row here, so callers get no new
        // information from it beyond confirming the match.
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        // recordVideoFor likewise equals the second argument; this is the same column
        // deleteAllSSCorPYP and getAllUploads filter on.
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final String _tmpAvgRating;
        _tmpAvgRating = _cursor.getString(_cursorIndexOfAvgRating);
        _item.setAvgRating(_tmpAvgRating);
        final String _tmpRecommended;
        _tmpRecommended = _cursor.getString(_cursorIndexOfRecommended);
        _item.setRecommended(_tmpRecommended);
        final String _tmpHtmlUrl;
        _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
        _item.setHtmlUrl(_tmpHtmlUrl);
        final String _tmpDataCourseId;
        _tmpDataCourseId = _cursor.getString(_cursorIndexOfDataCourseId);
        _item.setDataCourseId(_tmpDataCourseId);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final String _tmpVideoSrc;
        _tmpVideoSrc = _cursor.getString(_cursorIndexOfVideoSrc);
        _item.setVideoSrc(_tmpVideoSrc);
        final String _tmpIsActive;
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpFileSizeOnline;
        _tmpFileSizeOnline = _cursor.getString(_cursorIndexOfFileSizeOnline);
        _item.setFileSizeOnline(_tmpFileSizeOnline);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpStatistics;
        _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
        _item.setStatistics(_tmpStatistics);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpConversationCount;
        _tmpConversationCount = _cursor.getString(_cursorIndexOfConversationCount);
        _item.setConversationCount(_tmpConversationCount);
        final String _tmpNotesCount;
        _tmpNotesCount = _cursor.getString(_cursorIndexOfNotesCount);
        _item.setNotesCount(_tmpNotesCount);
        final String _tmpSkillCoachingCount;
        _tmpSkillCoachingCount = _cursor.getString(_cursorIndexOfSkillCoachingCount);
        _item.setSkillCoachingCount(_tmpSkillCoachingCount);
        final String _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getString(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final String _tmpImgHigh;
        _tmpImgHigh = _cursor.getString(_cursorIndexOfImgHigh);
        _item.setImgHigh(_tmpImgHigh);
        final String _tmpImgMedium;
        _tmpImgMedium = _cursor.getString(_cursorIndexOfImgMedium);
        _item.setImgMedium(_tmpImgMedium);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpChannelTitle;
        _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
        _item.setChannelTitle(_tmpChannelTitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpIsWatchLater;
        _tmpIsWatchLater = _cursor.getString(_cursorIndexOfIsWatchLater);
        _item.setIsWatchLater(_tmpIsWatchLater);
        final boolean _tmpEdWatchLater;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdWatchLater);
        _tmpEdWatchLater = _tmp != 0;
        _item.setEdWatchLater(_tmpEdWatchLater);
        final String _tmpDisplaySkillCoaching;
        _tmpDisplaySkillCoaching = _cursor.getString(_cursorIndexOfDisplaySkillCoaching);
        _item.setDisplaySkillCoaching(_tmpDisplaySkillCoaching);
        final String _tmpTotalUsersRated;
        _tmpTotalUsersRated = _cursor.getString(_cursorIndexOfTotalUsersRated);
        _item.setTotalUsersRated(_tmpTotalUsersRated);
        final String _tmpUsrRating;
        _tmpUsrRating = _cursor.getString(_cursorIndexOfUsrRating);
        _item.setUsrRating(_tmpUsrRating);
        final boolean _tmpIsSkillCoaching;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
        _tmpIsSkillCoaching = _tmp_1 != 0;
        _item.setSkillCoaching(_tmpIsSkillCoaching);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _item.setLaunchTime(_tmpLaunchTime);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpStoredPath;
        _tmpStoredPath = _cursor.getString(_cursorIndexOfStoredPath);
        _item.setStoredPath(_tmpStoredPath);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpIsShared;
        _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
        _item.setIsShared(_tmpIsShared);
        final int _tmpVcs;
        _tmpVcs = _cursor.getInt(_cursorIndexOfVcs);
        _item.setVcs(_tmpVcs);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpAscomPoolJSON;
        _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
        _item.setAscomPoolJSON(_tmpAscomPoolJSON);
        final String _tmpCourseContentType;
        _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
        _item.setCourseContentType(_tmpCourseContentType);
        final String _tmpIsCertification;
        _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
        _item.setIsCertification(_tmpIsCertification);
        final int _tmpListType;
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _item.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _item.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
        _tmpIsCourseLocked = _tmp_2 != 0;
        _item.setCourseLocked(_tmpIsCourseLocked);
        final String _tmpAudioURL;
        _tmpAudioURL = _cursor.getString(_cursorIndexOfAudioURL);
        _item.setAudioURL(_tmpAudioURL);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpStartDateDisplay;
        _tmpStartDateDisplay = _cursor.getString(_cursorIndexOfStartDateDisplay);
        _item.setStartDateDisplay(_tmpStartDateDisplay);
        final String _tmpEndDateDisplay;
        _tmpEndDateDisplay = _cursor.getString(_cursorIndexOfEndDateDisplay);
        _item.setEndDateDisplay(_tmpEndDateDisplay);
        final String _tmpJoinMeetingPath;
        _tmpJoinMeetingPath = _cursor.getString(_cursorIndexOfJoinMeetingPath);
        _item.setJoinMeetingPath(_tmpJoinMeetingPath);
        final String _tmpButtonValue;
        _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
        _item.setButtonValue(_tmpButtonValue);
        final String _tmpTimeSpent;
        _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
        _item.setTimeSpent(_tmpTimeSpent);
        final boolean _tmpIsViewedMedipedia;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
        _tmpIsViewedMedipedia = _tmp_3 != 0;
        _item.setViewedMedipedia(_tmpIsViewedMedipedia);
        final boolean _tmpIsNotesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
        _tmpIsNotesEnabled = _tmp_4 != 0;
        _item.setNotesEnabled(_tmpIsNotesEnabled);
        final boolean _tmpIsRatingEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
        _tmpIsRatingEnabled = _tmp_5 != 0;
        _item.setRatingEnabled(_tmpIsRatingEnabled);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _item.setMid(_tmpMid);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _item.setV(_tmpV);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        _item.setImgSrc(_tmpImgSrc);
        final String _tmpStatusVT;
        _tmpStatusVT = _cursor.getString(_cursorIndexOfStatusVT);
        _item.setStatusVT(_tmpStatusVT);
        final boolean _tmpIsCheck;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_6 != 0;
        _item.setCheck(_tmpIsCheck);
        _result.add(_item);
      }
      // Callers testing for presence typically check whether this list is empty; its size counts
      // how many rows match both values.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Read counterpart of deleteOtherUserData: returns exactly the rows that method would delete for
   * the same currentUserId. Rows with a NULL userId are not returned, and a null currentUserId
   * returns an empty list, for the same NOT IN reasons.
   */
  @Override
  public List<ShareExpertiseEntity> getOtherUsersData(final String currentUserId) {
    // The space in `NOT IN (?)` differs from the delete statement's spelling but not its meaning.
    final String _sql = "SELECT * FROM ShareExpertiseEntity WHERE userId NOT IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the WHERE clause unknown for every row, so getOtherUsersData(null) always
    // returns an empty list.
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
      final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      final int _cursorIndexOfDataCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "Datacourseid");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSrc");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileSizeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeOnline");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfConversationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationCount");
      final int _cursorIndexOfNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesCount");
      final int _cursorIndexOfSkillCoachingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skillCoachingCount");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfImgHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHigh");
      final int _cursorIndexOfImgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMedium");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfIsWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchLater");
      final int _cursorIndexOfEdWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "edWatchLater");
      final int _cursorIndexOfDisplaySkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySkillCoaching");
      final int _cursorIndexOfTotalUsersRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalUsersRated");
      final int _cursorIndexOfUsrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "usrRating");
      final int _cursorIndexOfIsSkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkillCoaching");
      final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoredPath = CursorUtil.getColumnIndexOrThrow(_cursor, "storedPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfVcs = CursorUtil.getColumnIndexOrThrow(_cursor, "vcs");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfAscomPoolJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "ascomPoolJSON");
      final int _cursorIndexOfCourseContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseContentType");
      final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCertification");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPercentage");
      final int _cursorIndexOfIsCourseLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseLocked");
      final int _cursorIndexOfAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "audioURL");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateDisplay");
      final int _cursorIndexOfEndDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateDisplay");
      final int _cursorIndexOfJoinMeetingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMeetingPath");
      final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonValue");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfIsViewedMedipedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedMedipedia");
      final int _cursorIndexOfIsNotesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotesEnabled");
      final int _cursorIndexOfIsRatingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingEnabled");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
      final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final List<ShareExpertiseEntity> _result = new ArrayList<ShareExpertiseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareExpertiseEntity _item;
        _item = new ShareExpertiseEntity();
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final String _tmpAvgRating;
        _tmpAvgRating = _cursor.getString(_cursorIndexOfAvgRating);
        _item.setAvgRating(_tmpAvgRating);
        final String _tmpRecommended;
        _tmpRecommended = _cursor.getString(_cursorIndexOfRecommended);
        _item.setRecommended(_tmpRecommended);
        final String _tmpHtmlUrl;
        _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
        _item.setHtmlUrl(_tmpHtmlUrl);
        final String _tmpDataCourseId;
        _tmpDataCourseId = _cursor.getString(_cursorIndexOfDataCourseId);
        _item.setDataCourseId(_tmpDataCourseId);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final String _tmpVideoSrc;
        _tmpVideoSrc = _cursor.getString(_cursorIndexOfVideoSrc);
        _item.setVideoSrc(_tmpVideoSrc);
        final String _tmpIsActive;
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpFileSizeOnline;
        _tmpFileSizeOnline = _cursor.getString(_cursorIndexOfFileSizeOnline);
        _item.setFileSizeOnline(_tmpFileSizeOnline);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpStatistics;
        _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
        _item.setStatistics(_tmpStatistics);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpConversationCount;
        _tmpConversationCount = _cursor.getString(_cursorIndexOfConversationCount);
        _item.setConversationCount(_tmpConversationCount);
        final String _tmpNotesCount;
        _tmpNotesCount = _cursor.getString(_cursorIndexOfNotesCount);
        _item.setNotesCount(_tmpNotesCount);
        final String _tmpSkillCoachingCount;
        _tmpSkillCoachingCount = _cursor.getString(_cursorIndexOfSkillCoachingCount);
        _item.setSkillCoachingCount(_tmpSkillCoachingCount);
        final String _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getString(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final String _tmpImgHigh;
        _tmpImgHigh = _cursor.getString(_cursorIndexOfImgHigh);
        _item.setImgHigh(_tmpImgHigh);
        final String _tmpImgMedium;
        _tmpImgMedium = _cursor.getString(_cursorIndexOfImgMedium);
        _item.setImgMedium(_tmpImgMedium);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpChannelTitle;
        _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
        _item.setChannelTitle(_tmpChannelTitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpIsWatchLater;
        _tmpIsWatchLater = _cursor.getString(_cursorIndexOfIsWatchLater);
        _item.setIsWatchLater(_tmpIsWatchLater);
        final boolean _tmpEdWatchLater;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdWatchLater);
        _tmpEdWatchLater = _tmp != 0;
        _item.setEdWatchLater(_tmpEdWatchLater);
        final String _tmpDisplaySkillCoaching;
        _tmpDisplaySkillCoaching = _cursor.getString(_cursorIndexOfDisplaySkillCoaching);
        _item.setDisplaySkillCoaching(_tmpDisplaySkillCoaching);
        final String _tmpTotalUsersRated;
        _tmpTotalUsersRated = _cursor.getString(_cursorIndexOfTotalUsersRated);
        _item.setTotalUsersRated(_tmpTotalUsersRated);
        final String _tmpUsrRating;
        _tmpUsrRating = _cursor.getString(_cursorIndexOfUsrRating);
        _item.setUsrRating(_tmpUsrRating);
        final boolean _tmpIsSkillCoaching;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
        _tmpIsSkillCoaching = _tmp_1 != 0;
        _item.setSkillCoaching(_tmpIsSkillCoaching);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _item.setLaunchTime(_tmpLaunchTime);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpStoredPath;
        _tmpStoredPath = _cursor.getString(_cursorIndexOfStoredPath);
        _item.setStoredPath(_tmpStoredPath);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final String _tmpUserId;
        // userId on each returned entity is non-null and different from currentUserId, by the
        // WHERE clause.
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpIsShared;
        _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
        _item.setIsShared(_tmpIsShared);
        final int _tmpVcs;
        _tmpVcs = _cursor.getInt(_cursorIndexOfVcs);
        _item.setVcs(_tmpVcs);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpAscomPoolJSON;
        _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
        _item.setAscomPoolJSON(_tmpAscomPoolJSON);
        final String _tmpCourseContentType;
        _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
        _item.setCourseContentType(_tmpCourseContentType);
        final String _tmpIsCertification;
        _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
        _item.setIsCertification(_tmpIsCertification);
        final int _tmpListType;
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _item.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _item.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
        _tmpIsCourseLocked = _tmp_2 != 0;
        _item.setCourseLocked(_tmpIsCourseLocked);
        final String _tmpAudioURL;
        _tmpAudioURL = _cursor.getString(_cursorIndexOfAudioURL);
        _item.setAudioURL(_tmpAudioURL);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpStartDateDisplay;
        _tmpStartDateDisplay = _cursor.getString(_cursorIndexOfStartDateDisplay);
        _item.setStartDateDisplay(_tmpStartDateDisplay);
        final String _tmpEndDateDisplay;
        _tmpEndDateDisplay = _cursor.getString(_cursorIndexOfEndDateDisplay);
        _item.setEndDateDisplay(_tmpEndDateDisplay);
        final String _tmpJoinMeetingPath;
        _tmpJoinMeetingPath = _cursor.getString(_cursorIndexOfJoinMeetingPath);
        _item.setJoinMeetingPath(_tmpJoinMeetingPath);
        final String _tmpButtonValue;
        _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
        _item.setButtonValue(_tmpButtonValue);
        final String _tmpTimeSpent;
        _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
        _item.setTimeSpent(_tmpTimeSpent);
        final boolean _tmpIsViewedMedipedia;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
        _tmpIsViewedMedipedia = _tmp_3 != 0;
        _item.setViewedMedipedia(_tmpIsViewedMedipedia);
        final boolean _tmpIsNotesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
        _tmpIsNotesEnabled = _tmp_4 != 0;
        _item.setNotesEnabled(_tmpIsNotesEnabled);
        final boolean _tmpIsRatingEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
        _tmpIsRatingEnabled = _tmp_5 != 0;
        _item.setRatingEnabled(_tmpIsRatingEnabled);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _item.setMid(_tmpMid);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _item.setV(_tmpV);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        _item.setImgSrc(_tmpImgSrc);
        final String _tmpStatusVT;
        _tmpStatusVT = _cursor.getString(_cursorIndexOfStatusVT);
        _item.setStatusVT(_tmpStatusVT);
        final boolean _tmpIsCheck;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_6 != 0;
        _item.setCheck(_tmpIsCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a row whose `_id` or channelId equals id and returns it, or null; one argument covers
   * either key. If one row matches by `_id` and another by channelId, which comes first is not
   * fixed, and only that first row is returned.
   */
  @Override
  public ShareExpertiseEntity isFileExist(final String id) {
    // OR lets a caller holding only a channelId, as used by deleteById and updateFilePath, still
    // find the row; getFileById has no such fallback.
    final String _sql = "SELECT * FROM ShareExpertiseEntity WHERE _id = ? OR channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The second binding repeats the first; a null id binds NULL to both placeholders, matching
    // neither comparison, so isFileExist(null) returns null.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
      final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      final int _cursorIndexOfDataCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "Datacourseid");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSrc");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileSizeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeOnline");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfConversationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationCount");
      final int _cursorIndexOfNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesCount");
      final int _cursorIndexOfSkillCoachingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skillCoachingCount");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfImgHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHigh");
      final int _cursorIndexOfImgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMedium");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfIsWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchLater");
      final int _cursorIndexOfEdWatchLater = CursorUtil.getColumnIndexOrThrow(_cursor, "edWatchLater");
      final int _cursorIndexOfDisplaySkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySkillCoaching");
      final int _cursorIndexOfTotalUsersRated = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalUsersRated");
      final int _cursorIndexOfUsrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "usrRating");
      final int _cursorIndexOfIsSkillCoaching = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkillCoaching");
      final int _cursorIndexOfLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "launchTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoredPath = CursorUtil.getColumnIndexOrThrow(_cursor, "storedPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfVcs = CursorUtil.getColumnIndexOrThrow(_cursor, "vcs");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfAscomPoolJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "ascomPoolJSON");
      final int _cursorIndexOfCourseContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseContentType");
      final int _cursorIndexOfIsCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCertification");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPercentage");
      final int _cursorIndexOfIsCourseLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseLocked");
      final int _cursorIndexOfAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "audioURL");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateDisplay");
      final int _cursorIndexOfEndDateDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateDisplay");
      final int _cursorIndexOfJoinMeetingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "joinMeetingPath");
      final int _cursorIndexOfButtonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonValue");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfIsViewedMedipedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewedMedipedia");
      final int _cursorIndexOfIsNotesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotesEnabled");
      final int _cursorIndexOfIsRatingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingEnabled");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
      final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final ShareExpertiseEntity _result;
      // As in getFileById, only the first matching row is mapped; callers relying on a channelId
      // match must accept whichever row SQLite returns first.
      if(_cursor.moveToFirst()) {
        _result = new ShareExpertiseEntity();
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _result.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _result.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _result.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _result.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _result.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _result.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _result.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _result.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _result.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _result.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _result.setRecordVideoFor(_tmpRecordVideoFor);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _result.setIsCompressed(_tmpIsCompressed);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        _result.setVideoDuration(_tmpVideoDuration);
        final String _tmpAvgRating;
        _tmpAvgRating = _cursor.getString(_cursorIndexOfAvgRating);
        _result.setAvgRating(_tmpAvgRating);
        final String _tmpRecommended;
        _tmpRecommended = _cursor.getString(_cursorIndexOfRecommended);
        _result.setRecommended(_tmpRecommended);
        final String _tmpHtmlUrl;
        _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
        _result.setHtmlUrl(_tmpHtmlUrl);
        final String _tmpDataCourseId;
        _tmpDataCourseId = _cursor.getString(_cursorIndexOfDataCourseId);
        _result.setDataCourseId(_tmpDataCourseId);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _result.setKeywords(_tmpKeywords);
        final String _tmpVideoSrc;
        _tmpVideoSrc = _cursor.getString(_cursorIndexOfVideoSrc);
        _result.setVideoSrc(_tmpVideoSrc);
        final String _tmpIsActive;
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _result.setIsActive(_tmpIsActive);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpFileSizeOnline;
        _tmpFileSizeOnline = _cursor.getString(_cursorIndexOfFileSizeOnline);
        _result.setFileSizeOnline(_tmpFileSizeOnline);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _result.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpStatistics;
        _tmpStatistics = _cursor.getString(_cursorIndexOfStatistics);
        _result.setStatistics(_tmpStatistics);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        _result.setCommentCount(_tmpCommentCount);
        final String _tmpConversationCount;
        _tmpConversationCount = _cursor.getString(_cursorIndexOfConversationCount);
        _result.setConversationCount(_tmpConversationCount);
        final String _tmpNotesCount;
        _tmpNotesCount = _cursor.getString(_cursorIndexOfNotesCount);
        _result.setNotesCount(_tmpNotesCount);
        final String _tmpSkillCoachingCount;
        _tmpSkillCoachingCount = _cursor.getString(_cursorIndexOfSkillCoachingCount);
        _result.setSkillCoachingCount(_tmpSkillCoachingCount);
        final String _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getString(_cursorIndexOfDislikeCount);
        _result.setDislikeCount(_tmpDislikeCount);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        _result.setViewCount(_tmpViewCount);
        final String _tmpImgHigh;
        _tmpImgHigh = _cursor.getString(_cursorIndexOfImgHigh);
        _result.setImgHigh(_tmpImgHigh);
        final String _tmpImgMedium;
        _tmpImgMedium = _cursor.getString(_cursorIndexOfImgMedium);
        _result.setImgMedium(_tmpImgMedium);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _result.setImgDefault(_tmpImgDefault);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _result.setPublishedAt(_tmpPublishedAt);
        final String _tmpChannelTitle;
        _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
        _result.setChannelTitle(_tmpChannelTitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.setVideoId(_tmpVideoId);
        final String _tmpIsWatchLater;
        _tmpIsWatchLater = _cursor.getString(_cursorIndexOfIsWatchLater);
        _result.setIsWatchLater(_tmpIsWatchLater);
        final boolean _tmpEdWatchLater;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdWatchLater);
        _tmpEdWatchLater = _tmp != 0;
        _result.setEdWatchLater(_tmpEdWatchLater);
        final String _tmpDisplaySkillCoaching;
        _tmpDisplaySkillCoaching = _cursor.getString(_cursorIndexOfDisplaySkillCoaching);
        _result.setDisplaySkillCoaching(_tmpDisplaySkillCoaching);
        final String _tmpTotalUsersRated;
        _tmpTotalUsersRated = _cursor.getString(_cursorIndexOfTotalUsersRated);
        _result.setTotalUsersRated(_tmpTotalUsersRated);
        final String _tmpUsrRating;
        _tmpUsrRating = _cursor.getString(_cursorIndexOfUsrRating);
        _result.setUsrRating(_tmpUsrRating);
        final boolean _tmpIsSkillCoaching;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
        _tmpIsSkillCoaching = _tmp_1 != 0;
        _result.setSkillCoaching(_tmpIsSkillCoaching);
        final long _tmpLaunchTime;
        _tmpLaunchTime = _cursor.getLong(_cursorIndexOfLaunchTime);
        _result.setLaunchTime(_tmpLaunchTime);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _result.setDownloadedSize(_tmpDownloadedSize);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final String _tmpStoredPath;
        _tmpStoredPath = _cursor.getString(_cursorIndexOfStoredPath);
        _result.setStoredPath(_tmpStoredPath);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.setDownloadStatus(_tmpDownloadStatus);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpIsShared;
        _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
        _result.setIsShared(_tmpIsShared);
        final int _tmpVcs;
        _tmpVcs = _cursor.getInt(_cursorIndexOfVcs);
        _result.setVcs(_tmpVcs);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _result.setContentLength(_tmpContentLength);
        final String _tmpAscomPoolJSON;
        _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
        _result.setAscomPoolJSON(_tmpAscomPoolJSON);
        final String _tmpCourseContentType;
        _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
        _result.setCourseContentType(_tmpCourseContentType);
        final String _tmpIsCertification;
        _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
        _result.setIsCertification(_tmpIsCertification);
        final int _tmpListType;
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _result.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _result.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
        _tmpIsCourseLocked = _tmp_2 != 0;
        _result.setCourseLocked(_tmpIsCourseLocked);
        final String _tmpAudioURL;
        _tmpAudioURL = _cursor.getString(_cursorIndexOfAudioURL);
        _result.setAudioURL(_tmpAudioURL);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _result.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _result.setEndDate(_tmpEndDate);
        final String _tmpStartDateDisplay;
        _tmpStartDateDisplay = _cursor.getString(_cursorIndexOfStartDateDisplay);
        _result.setStartDateDisplay(_tmpStartDateDisplay);
        final String _tmpEndDateDisplay;
        _tmpEndDateDisplay = _cursor.getString(_cursorIndexOfEndDateDisplay);
        _result.setEndDateDisplay(_tmpEndDateDisplay);
        final String _tmpJoinMeetingPath;
        _tmpJoinMeetingPath = _cursor.getString(_cursorIndexOfJoinMeetingPath);
        _result.setJoinMeetingPath(_tmpJoinMeetingPath);
        final String _tmpButtonValue;
        _tmpButtonValue = _cursor.getString(_cursorIndexOfButtonValue);
        _result.setButtonValue(_tmpButtonValue);
        final String _tmpTimeSpent;
        _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
        _result.setTimeSpent(_tmpTimeSpent);
        final boolean _tmpIsViewedMedipedia;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
        _tmpIsViewedMedipedia = _tmp_3 != 0;
        _result.setViewedMedipedia(_tmpIsViewedMedipedia);
        final boolean _tmpIsNotesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
        _tmpIsNotesEnabled = _tmp_4 != 0;
        _result.setNotesEnabled(_tmpIsNotesEnabled);
        final boolean _tmpIsRatingEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
        _tmpIsRatingEnabled = _tmp_5 != 0;
        _result.setRatingEnabled(_tmpIsRatingEnabled);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _result.setV(_tmpV);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        _result.setImgSrc(_tmpImgSrc);
        final String _tmpStatusVT;
        _tmpStatusVT = _cursor.getString(_cursorIndexOfStatusVT);
        _result.setStatusVT(_tmpStatusVT);
        final boolean _tmpIsCheck;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_6 != 0;
        _result.setCheck(_tmpIsCheck);
      } else {
        // No match by either key gives null, the value callers use to decide that the file is not
        // yet recorded.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
