/*
 * Stores records of RecomendedVideoResponse in one SQLite table through Room and reads them back
 * as fully populated objects. Writes use one insert-or-replace adapter and eight shared prepared
 * statements, all created in the constructor, and each write runs in its own transaction that
 * commits only if the statement completes. Full-row reads bind their arguments by 1-based
 * position, walk a cursor, copy all 69 columns into a new object per row, then close the cursor
 * and release the pooled query. Most reads and updates also filter on listType, and
 * getAllDownloads alone returns LiveData that re-queries after committed changes to the table.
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

import com.calrilin.home.model.RecomendedVideoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MyDownloadDao against the RoomDatabase passed to the constructor. Apart from that
 * database and the reusable statement holders it keeps no state, so every result comes straight
 * from the table at call time. All methods run on the calling thread and return when the database
 * work is done, except getAllDownloads, which only builds a LiveData and leaves its query to run
 * later, when the LiveData has active observers.
 */
public final class MyDownloadDao_Impl implements MyDownloadDao {
  /**
   * Source of connections, transactions and the invalidation tracker. Every statement here runs
   * against it. Writes committed through it mark the RecomendedVideoResponse table as changed, and
   * that mark is what makes the LiveData returned by getAllDownloads run its query again.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 69-column INSERT OR REPLACE and the code that binds one RecomendedVideoResponse into
   * it. Only saveDownloadFile uses it. The compiled statement is created on first use and then
   * reused by later saves instead of being compiled again.
   */
  private final EntityInsertionAdapter<RecomendedVideoResponse> __insertionAdapterOfRecomendedVideoResponse;

  /**
   * Reusable DELETE with no WHERE clause. deleteAllDownloads runs it to empty the table for every
   * user and every listType in a single step.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloads;

  /**
   * Reusable DELETE keyed on _id alone. Because listType is not part of the filter, deleteById
   * removes the record from every list that holds that _id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable UPDATE of downloadedSize for one _id within one listType. updateDownloadedSize fills
   * its three placeholders in the order size, id, listType, which is the order they appear in the
   * SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedSize;

  /**
   * Reusable UPDATE of downloadedPercentage, shaped like the size update: value first, then _id,
   * then listType. updateDownloadedPercentage is its only caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedPercentage;

  /**
   * Reusable bulk UPDATE that moves every row of a listType from one downloadStatus value to
   * another. updateStatus runs it and reports how many rows moved.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Reusable UPDATE of downloadStatus for a single _id within one listType, run by
   * updateDownloadStatus. Unlike the bulk status update, it does not look at the row's current
   * status.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  /**
   * Reusable DELETE for rows whose userId is not the bound value, run by deleteOtherUserData.
   * getOtherUsersData selects the same rows with the same condition.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherUserData;

  /**
   * Reusable UPDATE of ascomPoolJSON by _id alone, run by updateScormJSON. With no listType
   * filter, every row carrying that _id receives the new text.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateScormJSON;

  /**
   * Creates the insertion adapter and the eight statement holders but compiles nothing yet. Each
   * holder asks its createQuery for SQL only when a statement is first acquired. Constructing the
   * DAO therefore does no database work, and a malformed SQL string would surface only on the
   * first call that uses it.
   */
  public MyDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the column list and bind fills its placeholders, so the two must stay
    // in the same order. A column inserted in one and not the other shifts every later value into
    // the wrong column. A count mismatch between columns and question marks makes SQLite reject
    // the statement.
    this.__insertionAdapterOfRecomendedVideoResponse = new EntityInsertionAdapter<RecomendedVideoResponse>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary key, OR REPLACE deletes the stored row and
        // inserts this one. A second save of the same record therefore overwrites every column,
        // including status and progress, with the values in the object passed. Placeholder n
        // receives the value bound at index n below, and there are 69 of each.
        return "INSERT OR REPLACE INTO `RecomendedVideoResponse` (`_id`,`groupId`,`VideoDuration`,`avgRating`,`recommended`,`htmlUrl`,`Datacourseid`,`keywords`,`videoSrc`,`isActive`,`filePath`,`fileSizeOnline`,`downloadUrl`,`source`,`statistics`,`commentCount`,`conversationCount`,`notesCount`,`skillCoachingCount`,`dislikeCount`,`likeCount`,`viewCount`,`imgHigh`,`imgMedium`,`imgDefault`,`description`,`title`,`publishedAt`,`channelTitle`,`channelId`,`videoId`,`isWatchLater`,`edWatchLater`,`displaySkillCoaching`,`TotalUsersRated`,`usrRating`,`isSkillCoaching`,`launchTime`,`totalSize`,`downloadedSize`,`timeStamp`,`storedPath`,`downloadStatus`,`userId`,`is_shared`,`vcs`,`contentLength`,`ascomPoolJSON`,`courseContentType`,`isCertification`,`listType`,`downloadedPercentage`,`isCourseLocked`,`audioURL`,`startDate`,`endDate`,`startDateDisplay`,`endDateDisplay`,`joinMeetingPath`,`buttonValue`,`timeSpent`,`isViewedMedipedia`,`isNotesEnabled`,`isRatingEnabled`,`mid`,`__v`,`imgSrc`,`statusVT`,`isCheck`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds fields by 1-based position. Nullable String getters bind SQL NULL when they return
      // null and text otherwise. Boolean, int and long fields are bound without null checks, so
      // those columns are never NULL in a row written through this adapter, and the readers'
      // getInt and getLong calls see real stored numbers for them.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecomendedVideoResponse value) {
        // Index 1 is _id, the key used by deleteById, getFileById, getDownloadStatus,
        // getScormJsonByVideoId and the single-row updates. A null id is stored as NULL, and later
        // lookups with '_id = ?' cannot find that row, because NULL never compares equal to
        // anything, not even another NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        // VideoDuration is kept as text. No parsing or unit conversion happens here, so whatever
        // string the object holds is stored and comes back unchanged from every reader.
        if (value.getVideoDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoDuration());
        }
        if (value.getAvgRating() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvgRating());
        }
        if (value.getRecommended() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecommended());
        }
        if (value.getHtmlUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHtmlUrl());
        }
        // The getter is getDataCourseId but the column is named Datacourseid. Every reader looks
        // it up by that exact spelling, so renaming it means changing this column list and each
        // reader's lookup together.
        if (value.getDataCourseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDataCourseId());
        }
        if (value.getKeywords() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKeywords());
        }
        if (value.getVideoSrc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoSrc());
        }
        if (value.getIsActive() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsActive());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFilePath());
        }
        if (value.getFileSizeOnline() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileSizeOnline());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDownloadUrl());
        }
        if (value.getSource() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSource());
        }
        if (value.getStatistics() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatistics());
        }
        // commentCount and the other counts that follow are bound as text, not integers. Any SQL
        // comparison or ORDER BY on them would therefore be textual: '9' sorts after '10', because
        // the character '9' is greater than '1'.
        if (value.getCommentCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCommentCount());
        }
        if (value.getConversationCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConversationCount());
        }
        if (value.getNotesCount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNotesCount());
        }
        if (value.getSkillCoachingCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSkillCoachingCount());
        }
        if (value.getDislikeCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDislikeCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLikeCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getViewCount());
        }
        if (value.getImgHigh() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImgHigh());
        }
        if (value.getImgMedium() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getImgMedium());
        }
        if (value.getImgDefault() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImgDefault());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTitle());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPublishedAt());
        }
        if (value.getChannelTitle() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getChannelTitle());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getChannelId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVideoId());
        }
        if (value.getIsWatchLater() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsWatchLater());
        }
        // SQLite has no boolean type, so edWatchLater at index 33 is stored as 1 for true and 0
        // for false. The readers turn any non-zero value back into true. It sits right after
        // isWatchLater at 32, which is a separate text column.
        final int _tmp;
        _tmp = value.isEdWatchLater() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        if (value.getDisplaySkillCoaching() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDisplaySkillCoaching());
        }
        if (value.getTotalUsersRated() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTotalUsersRated());
        }
        if (value.getUsrRating() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUsrRating());
        }
        // isSkillCoaching at 37 uses the same 1/0 encoding. displaySkillCoaching at 34 and
        // skillCoachingCount at 19 are text columns stored independently of this flag.
        final int _tmp_1;
        _tmp_1 = value.isSkillCoaching() ? 1 : 0;
        stmt.bindLong(37, _tmp_1);
        // launchTime at 38 is bound with bindLong and no null check, so it is always an integer in
        // rows written here, and every reader reads it back with getLong.
        stmt.bindLong(38, value.getLaunchTime());
        if (value.getTotalSize() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTotalSize());
        }
        // downloadedSize at 40 is an integer while totalSize at 39 is text, so the two cannot be
        // compared in SQL without a cast. updateDownloadedSize later rewrites only this column for
        // one row and leaves the rest of the saved record untouched.
        stmt.bindLong(40, value.getDownloadedSize());
        // timeStamp at 41 is the second sort key of getAllDownloads and getOfflineMedia. Rows with
        // the same downloadStatus are ordered by it, ascending.
        stmt.bindLong(41, value.getTimeStamp());
        if (value.getStoredPath() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getStoredPath());
        }
        // downloadStatus at 43 is the column every status query filters or sorts on, and the one
        // that updateStatus and updateDownloadStatus change. A later save of the same record
        // through this adapter replaces it with the object's value.
        stmt.bindLong(43, value.getDownloadStatus());
        // userId at 44 may be stored as NULL. Such rows are never returned by getOtherUsersData
        // and never removed by deleteOtherUserData, because 'NULL NOT IN (x)' evaluates to NULL,
        // which a WHERE clause treats as not matching.
        if (value.getUserId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getUserId());
        }
        // getIsShared feeds the column is_shared, the only snake_case name in the list. The
        // readers look it up as 'is_shared' and pass the value to setIsShared.
        if (value.getIsShared() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getIsShared());
        }
        // vcs at 46 and contentLength at 47 are integer columns bound without null checks. The
        // readers read contentLength with getLong, so values beyond the int range round-trip
        // intact.
        stmt.bindLong(46, value.getVcs());
        stmt.bindLong(47, value.getContentLength());
        // ascomPoolJSON at 48 is written here with the rest of the row and can later be changed
        // alone by updateScormJSON. getAllUnsyncedScormJson picks rows where this column is
        // neither NULL nor empty, so saving an object whose value is null or empty keeps the row
        // out of that list.
        if (value.getAscomPoolJSON() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getAscomPoolJSON());
        }
        if (value.getCourseContentType() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getCourseContentType());
        }
        if (value.getIsCertification() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getIsCertification());
        }
        // listType at 51 partitions the table. Most reads and updates add 'listType = ?', so a
        // record saved with listType 1 is invisible to getFileById(id, 2) and untouched by
        // updateDownloadStatus(id, s, 2).
        stmt.bindLong(51, value.getListType());
        // downloadedPercentage at 52 is stored as an integer exactly as given. Nothing here checks
        // it against a range, and updateDownloadedPercentage later overwrites this column alone.
        stmt.bindLong(52, value.getDownloadedPercentage());
        final int _tmp_2;
        // isCourseLocked at 53 uses the 1/0 encoding; the readers restore it through
        // setCourseLocked.
        _tmp_2 = value.isCourseLocked() ? 1 : 0;
        stmt.bindLong(53, _tmp_2);
        if (value.getAudioURL() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getAudioURL());
        }
        // startDate and endDate at 55 and 56 are integers, while startDateDisplay and
        // endDateDisplay at 57 and 58 are separate text columns. Nothing here keeps the integer
        // and text forms consistent with each other.
        stmt.bindLong(55, value.getStartDate());
        stmt.bindLong(56, value.getEndDate());
        if (value.getStartDateDisplay() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getStartDateDisplay());
        }
        if (value.getEndDateDisplay() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getEndDateDisplay());
        }
        if (value.getJoinMeetingPath() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getJoinMeetingPath());
        }
        if (value.getButtonValue() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getButtonValue());
        }
        if (value.getTimeSpent() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getTimeSpent());
        }
        // isViewedMedipedia, isNotesEnabled and isRatingEnabled at 62 to 64 are consecutive 1/0
        // flags. Their order matters: swapping two of these binds would silently exchange the
        // stored flags, with no type error to reveal it.
        final int _tmp_3;
        _tmp_3 = value.isViewedMedipedia() ? 1 : 0;
        stmt.bindLong(62, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isNotesEnabled() ? 1 : 0;
        stmt.bindLong(63, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isRatingEnabled() ? 1 : 0;
        stmt.bindLong(64, _tmp_5);
        if (value.getMid() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getMid());
        }
        // Index 66 fills the column named __v from getV as an integer; the readers look it up
        // under the same double-underscore name and store it with setV.
        stmt.bindLong(66, value.getV());
        if (value.getImgSrc() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getImgSrc());
        }
        if (value.getStatusVT() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getStatusVT());
        }
        // isCheck at 69 is the last placeholder. Adding a column means extending the column list,
        // adding a question mark and binding index 70 here; otherwise SQLite rejects the insert
        // for mismatched counts.
        final int _tmp_6;
        _tmp_6 = value.isCheck() ? 1 : 0;
        stmt.bindLong(69, _tmp_6);
      }
    };
    this.__preparedStmtOfDeleteAllDownloads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every record of every user and listType is removed.
        final String _query = "DELETE FROM RecomendedVideoResponse";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only _id is matched, so rows with that _id under every listType are deleted together.
        final String _query = "DELETE FROM RecomendedVideoResponse WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadedSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is new size, _id, listType; updateDownloadedSize binds indexes 1, 2
        // and 3 in exactly that order.
        final String _query = "UPDATE RecomendedVideoResponse SET downloadedSize = ?  WHERE _id = ? AND listType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadedPercentage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the size update: percentage at placeholder 1, _id at 2, listType at 3.
        final String _query = "UPDATE RecomendedVideoResponse SET downloadedPercentage = ?  WHERE _id = ? AND listType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new status is placeholder 1 because SET comes before WHERE in the text, and the old
        // status is placeholder 2. updateStatus receives them in the opposite order as parameters
        // and swaps them while binding.
        final String _query = "UPDATE RecomendedVideoResponse SET downloadStatus = ?  WHERE downloadStatus = ? AND listType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets one _id in one listType regardless of its current status, unlike the bulk
        // statement above.
        final String _query = "UPDATE RecomendedVideoResponse SET downloadStatus = ?  WHERE _id = ? AND listType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOtherUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a single placeholder, NOT IN behaves like '!='. Rows whose userId is NULL always
        // survive, and binding NULL deletes nothing, because both cases compare with NULL and
        // yield NULL rather than true.
        final String _query = "DELETE FROM RecomendedVideoResponse WHERE userId NOT IN(?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScormJSON = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No listType filter here, unlike the other updates, so the new JSON text lands on every
        // row with this _id.
        final String _query = "UPDATE RecomendedVideoResponse SET ascomPoolJSON = ?  WHERE _id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one record through the insert-or-replace adapter inside its own transaction. If binding
   * or executing throws, setTransactionSuccessful is skipped and endTransaction rolls back before
   * the exception reaches the caller, so a failed save leaves the table as it was.
   */
  @Override
  public void saveDownloadFile(final RecomendedVideoResponse media) {
    // Rejects this blocking write when called from inside a coroutine transaction, where waiting
    // on the connection that transaction holds could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds media, executes, and releases the
      // statement itself. A null media fails in bind at the first getter call, inside the
      // transaction, so nothing is written.
      __insertionAdapterOfRecomendedVideoResponse.insert(media);
      // Marks the transaction for commit; reached only when the insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise. If the caller already holds a
      // transaction, this nested end does not commit on its own; the change becomes permanent only
      // when the outer transaction commits.
      __db.endTransaction();
    }
  }

  /**
   * Removes every record in one statement and one transaction. It returns nothing, so callers
   * cannot learn how many rows were deleted.
   */
  @Override
  public void deleteAllDownloads() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled DELETE. release in the finally block hands it back, so later
    // calls reuse it instead of compiling again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloads.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement returns to its holder
      // even if the delete throws.
      __preparedStmtOfDeleteAllDownloads.release(_stmt);
    }
  }

  /**
   * Deletes by _id and returns the number of rows removed. The result is 0 when no row has this
   * _id, and more than 1 when the _id is stored under several listTypes, since listType is not
   * filtered.
   */
  @Override
  public int deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and '_id = NULL' matches nothing, so deleteById(null) removes no rows
    // and returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count is captured before the commit is marked and returned from inside try. The
      // finally block still ends the transaction and releases the statement before the caller
      // receives the value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes every record whose userId differs from the given one and returns the count. With
   * stored rows for users u1, u2 and u3, deleteOtherUserData("u1") removes the u2 and u3 rows and
   * returns 2.
   */
  @Override
  public int deleteOtherUserData(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherUserData.acquire();
    int _argIndex = 1;
    // Binding NULL makes the NOT IN test yield NULL for every row, so nothing is deleted and 0 is
    // returned.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Runs as a single statement in the transaction, so on failure the rollback leaves every row
      // in place rather than deleting only some of them.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherUserData.release(_stmt);
    }
  }

  /**
   * Returns LiveData over all records of one listType, ordered by downloadStatus and then
   * timeStamp. Nothing runs at call time: Room runs the query on its background executor when the
   * LiveData gains an active observer, and runs it again after committed changes to
   * RecomendedVideoResponse while it stays active.
   */
  @Override
  public LiveData<List<RecomendedVideoResponse>> getAllDownloads(final int listType) {
    // Ascending on both keys: rows (status 2, time 50), (status 0, time 90) and (status 0, time
    // 10) come out as (0, 10), (0, 90), (2, 50).
    final String _sql = "SELECT * FROM RecomendedVideoResponse WHERE listType = ? ORDER BY downloadStatus ASC, timeStamp";
    // Acquired once per LiveData and reused by every re-query, so the bound listType is fixed for
    // that LiveData's lifetime. It is released only from finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listType);
    // The table-name array tells the invalidation tracker what to watch. false means each refresh
    // runs as a plain query rather than inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecomendedVideoResponse"}, false, new Callable<List<RecomendedVideoResponse>>() {
      @Override
      public List<RecomendedVideoResponse> call() throws Exception {
        // Runs on each refresh. The false argument asks DBUtil not to copy the cursor into memory
        // first, and null means no cancellation signal, so the mapping below reads rows directly
        // from the database cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, not once per row.
          // getColumnIndexOrThrow throws when a name is absent, so a column renamed in the table
          // but not here fails the whole load instead of producing half-filled objects.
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
          // Pre-sized to the row count. For a listType with no records the loop never runs, and
          // the LiveData emits an empty, non-null list.
          final List<RecomendedVideoResponse> _result = new ArrayList<RecomendedVideoResponse>(_cursor.getCount());
          // The cursor starts before the first row, so each row is visited exactly once. Every row
          // gets a fresh object, so lists emitted by successive refreshes never share instances.
          while (_cursor.moveToNext()) {
            final RecomendedVideoResponse _item;
            _item = new RecomendedVideoResponse();
            final String _tmpId;
            // getString yields null for a NULL column, so a record saved with a null id comes back
            // with a null id, not an empty string. The same holds for every text column read
            // below.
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
            // Boolean columns are read as integers and compared with 0. A stored 1, or any other
            // non-zero value, becomes true; 0 becomes false, and so does NULL, which getInt reads
            // as 0.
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
            // downloadStatus is read as an int. It is the value the ORDER BY sorted on, so within
            // an emitted list these values never decrease from one item to the next.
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
          return _result;
        } finally {
          // Closes the cursor after each run, including one that threw while mapping. The pooled
          // query stays acquired because later refreshes reuse it.
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims this Callable, which happens only after
      // the LiveData and its compute task are no longer reachable.
      @Override
      protected void finalize() {
        // Returns the pooled query object kept since getAllDownloads was called; until this runs,
        // that object is not available to other queries.
        _statement.release();
      }
    });
  }

  /**
   * Returns, synchronously, every record of one listType whose downloadStatus differs from status,
   * lowest status first. Rows with the same status come in no defined order, because there is no
   * second sort key.
   */
  @Override
  public List<RecomendedVideoResponse> getDownloadableFiles(final int status,
      final int listType) {
    // NOT IN with one value acts like '!='. With status 3 and stored statuses 1, 0 and 3, the
    // result is the status-0 row followed by the status-1 row.
    final String _sql = "SELECT * FROM RecomendedVideoResponse WHERE downloadStatus NOT IN(?) AND listType = ? ORDER BY downloadStatus ASC";
    // Pooled query with two argument slots; status goes to index 1 and listType to index 2, the
    // order of their placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, listType);
    // Checked just before the query runs, after the arguments are bound.
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the calling thread, unlike getAllDownloads, so the list is a snapshot
    // and does not change when the table changes later.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each full-row reader repeats this block of 69 name lookups and its own mapping loop; there
      // is no shared helper in this class. A column added to the table needs a lookup and a setter
      // call in every reader, or that reader never fills the new field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoDuration");
      final int _cursorIndexOfAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRating");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      // Looked up by the column spelling Datacourseid, which differs from the setter name
      // setDataCourseId; the two must stay paired in every reader.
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
      // The __v column is looked up by its literal name. Like every lookup here, a missing column
      // throws before any row is read.
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSrc");
      final int _cursorIndexOfStatusVT = CursorUtil.getColumnIndexOrThrow(_cursor, "statusVT");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      // Empty when every record of the listType has the excluded status; the method never returns
      // null.
      final List<RecomendedVideoResponse> _result = new ArrayList<RecomendedVideoResponse>(_cursor.getCount());
      // Each row becomes a new object filled column by column through its setters, in the same
      // order as the insert's column list.
      while (_cursor.moveToNext()) {
        final RecomendedVideoResponse _item;
        _item = new RecomendedVideoResponse();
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
        // edWatchLater comes back as a boolean through the 0/non-zero test, while isWatchLater
        // just above is text read as-is. The two are separate columns and nothing here relates
        // them.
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
        // totalSize is read as text while downloadedSize below is read as a long, the same split
        // the insert uses, so each object carries both in those types.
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
        // Never equal to the status argument, because such rows were filtered out, and ascending
        // through the list because of the ORDER BY.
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
        // __v is read as an int and passed to setV, the counterpart of getV used at bind index 66.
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
      // Cursor first, then the pooled query, both in finally. Here the query returns to the pool
      // after every call, unlike the LiveData path of getAllDownloads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the ascomPoolJSON text for _id without building a full object. null means either
   * that no row has this _id or that its column holds NULL; the return value alone does not say
   * which. If several rows share the _id, only the first the cursor returns is read.
   */
  @Override
  public String getScormJsonByVideoId(final String id) {
    // Selecting a single column lets the reader use fixed index 0 instead of a name lookup.
    final String _sql = "SELECT ascomPoolJSON FROM RecomendedVideoResponse WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst returns false on an empty result, which is the branch that yields null.
      if (_cursor.moveToFirst()) {
        // Index 0 is ascomPoolJSON, the only selected column. An empty stored string comes back as
        // an empty string, not as null.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one full record by _id within one listType, or returns null when none matches. If
   * several rows match, only the first the cursor returns is mapped.
   */
  @Override
  public RecomendedVideoResponse getFileById(final String id, final int listType) {
    final String _sql = "SELECT * FROM RecomendedVideoResponse WHERE _id = ? AND listType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, matches nothing and makes the method return null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // listType fills placeholder 2 as an integer; both the _id and the listType must match for a
    // row to be found.
    _argIndex = 2;
    _statement.bindLong(_argIndex, listType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups run even when no row matches, so a missing column throws here before the
      // empty check below.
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
      final RecomendedVideoResponse _result;
      // No loop: only the first row is mapped, and any further rows are left unread and closed
      // with the cursor.
      if (_cursor.moveToFirst()) {
        // The object is built and filled directly in _result, using the same column-to-setter
        // pairs as the list readers.
        _result = new RecomendedVideoResponse();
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
        // userId is not part of this query's filter, so the record is returned whichever user it
        // belongs to.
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
        // Always equals the listType argument, because the WHERE clause requires it.
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _result.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _result.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_2;
        // isCourseLocked is restored from its 1/0 column with the same non-zero test as the other
        // flags.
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
        // null, not an empty object, signals that no record exists for this _id and listType pair;
        // callers must handle it before dereferencing the result.
        _result = null;
      }
      return _result;
    } finally {
      // Released in finally, so a mapping exception still closes the cursor and returns the query
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record, across all users and listTypes, whose ascomPoolJSON holds a non-empty
   * string. No arguments are bound, and with no ORDER BY the rows come back in no specified order.
   */
  @Override
  public List<RecomendedVideoResponse> getAllUnsyncedScormJson() {
    // A row qualifies only when the column is neither NULL nor the empty string. With stored
    // values NULL, '' and a JSON object string, only the third row is returned.
    // updateScormJSON(id, null) or updateScormJSON(id, '') therefore takes a row out of this
    // result.
    final String _sql = "SELECT * FROM RecomendedVideoResponse WHERE ascomPoolJSON IS NOT NULL AND ascomPoolJSON != ''";
    // Zero argument slots because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved against the cursor's own columns, which for SELECT * are the table's current
      // columns, so the lookups fail fast if the table and this reader disagree.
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
      // Empty when no row holds non-empty JSON text; never null.
      final List<RecomendedVideoResponse> _result = new ArrayList<RecomendedVideoResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecomendedVideoResponse _item;
        _item = new RecomendedVideoResponse();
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
        // userId is copied but not filtered, so records of every user stored in the table come
        // back together.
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
        // The text that made the row qualify is copied here, so each returned object carries its
        // own non-empty ascomPoolJSON.
        _tmpAscomPoolJSON = _cursor.getString(_cursorIndexOfAscomPoolJSON);
        _item.setAscomPoolJSON(_tmpAscomPoolJSON);
        final String _tmpCourseContentType;
        _tmpCourseContentType = _cursor.getString(_cursorIndexOfCourseContentType);
        _item.setCourseContentType(_tmpCourseContentType);
        final String _tmpIsCertification;
        _tmpIsCertification = _cursor.getString(_cursorIndexOfIsCertification);
        _item.setIsCertification(_tmpIsCertification);
        final int _tmpListType;
        // listType is copied per row; since it is not filtered, one result can mix records from
        // several list types.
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
        // isCheck is the last column mapped; a column added to the table needs a lookup and a
        // setter call here as in every other full-row reader.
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
   * Moves every row of a listType from currentStatus to newStatus in one statement and returns how
   * many rows changed. With three rows at status 1 in list 2, updateStatus(1, 0, 2) sets all three
   * to 0 and returns 3; rows of other lists or statuses keep their values.
   */
  @Override
  public int updateStatus(final int currentStatus, final int newStatus, final int listType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // newStatus fills placeholder 1 because SET precedes WHERE in the SQL, even though it is the
    // second parameter; currentStatus goes to 2 and listType to 3.
    _stmt.bindLong(_argIndex, newStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentStatus);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, listType);
    // If executeUpdateDelete throws, no commit is marked and endTransaction rolls back, so every
    // row keeps its old status rather than only some of them moving.
    __db.beginTransaction();
    try {
      // When currentStatus equals newStatus the matching rows are still rewritten and counted, so
      // the result is the number of matching rows, not of values that actually changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Sets downloadStatus for one _id within one listType and returns the number of rows updated. 0
   * is the only sign that no such row existed, as no exception is raised.
   */
  @Override
  public int updateDownloadStatus(final String id, final int status, final int listType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    int _argIndex = 1;
    // status fills placeholder 1, the SET value; id goes to placeholder 2 and listType to
    // placeholder 3.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null id binds NULL, which matches no row, so the call updates nothing and returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, listType);
    // The update and its commit happen together; the shared statement is released only after the
    // transaction has ended.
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
   * Reads only downloadStatus for one _id in one listType. A missing row yields 0, the same as a
   * row whose stored status is 0, so a 0 result alone does not show that the record exists.
   */
  @Override
  public int getDownloadStatus(final String id, final int listType) {
    final String _sql = "SELECT downloadStatus FROM RecomendedVideoResponse WHERE _id = ? AND listType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, matches no row and takes the branch that returns 0.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, listType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Index 0 is the single selected column; if several rows match, only the first is read.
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
   * Overwrites downloadedSize for one _id within one listType with the given value. It does not
   * add to the old value, so the value passed becomes the stored total. Returns the number of rows
   * changed, 0 when the pair matches nothing.
   */
  @Override
  public int updateDownloadedSize(final String id, final long downloadedSize, final int listType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadedSize.acquire();
    int _argIndex = 1;
    // The size is bound as a long at index 1, matching the SET placeholder; id goes to 2 and
    // listType to 3.
    _stmt.bindLong(_argIndex, downloadedSize);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, listType);
    __db.beginTransaction();
    try {
      // Each call commits its own transaction, and each commit marks the table changed, so an
      // observed getAllDownloads LiveData queries again after successful calls.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadedSize.release(_stmt);
    }
  }

  /**
   * Stores downloadedPercentage for one _id within one listType exactly as given, with no range
   * check, and returns the number of rows updated.
   */
  @Override
  public int updateDownloadedPercentage(final String id, final long downloadedPercentage,
      final int listType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadedPercentage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadedPercentage);
    _argIndex = 2;
    // A null id binds NULL, matches nothing, and the method returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, listType);
    __db.beginTransaction();
    try {
      // Committed on its own: a size update and a percentage update for the same row are two
      // separate transactions, so a reader running between them can see one value changed and not
      // the other.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadedPercentage.release(_stmt);
    }
  }

  /**
   * Replaces the JSON text of every row with this _id, whatever its listType, and returns the
   * count. Passing null or '' removes those rows from getAllUnsyncedScormJson's result; passing a
   * null id updates nothing.
   */
  @Override
  public int updateScormJSON(final String id, final String ascomPoolJSON) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScormJSON.acquire();
    int _argIndex = 1;
    // The bind order follows the SQL, not the parameter list: the new text takes placeholder 1,
    // bound as NULL when null, and id takes placeholder 2.
    if (ascomPoolJSON == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ascomPoolJSON);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The new text and any other rows sharing the _id are written under one transaction, so either
    // all of them take the value or, on failure, none do.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScormJSON.release(_stmt);
    }
  }

  /**
   * Runs the same query and ordering as getAllDownloads, but once and synchronously, returning a
   * plain list that does not follow later table changes.
   */
  @Override
  public List<RecomendedVideoResponse> getOfflineMedia(final int listType) {
    // Ties in downloadStatus are broken by timeStamp ascending, so earlier stamps come first
    // within each status; rows with equal status and timeStamp have no defined order.
    final String _sql = "SELECT * FROM RecomendedVideoResponse WHERE listType = ? ORDER BY downloadStatus ASC, timeStamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument; it decides which partition of the table is read.
    _statement.bindLong(_argIndex, listType);
    __db.assertNotSuspendingTransaction();
    // Executes on the calling thread; the pooled query is released after this single run, in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Looked up as 'is_shared', the snake_case column, and passed to setIsShared below.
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
      final List<RecomendedVideoResponse> _result = new ArrayList<RecomendedVideoResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecomendedVideoResponse _item;
        _item = new RecomendedVideoResponse();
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
        // timeStamp is the second sort key, so within each downloadStatus group of the returned
        // list these values never decrease.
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
        // downloadedPercentage comes back as a long, whatever value was last written by the insert
        // or by updateDownloadedPercentage.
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
        // startDate and endDate are read as longs, separately from the text startDateDisplay and
        // endDateDisplay read below.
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
      // Empty, not null, when the listType has no records.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every record whose userId differs from the given one, across all listTypes and in no
   * specified order. Its WHERE clause matches the one deleteOtherUserData uses, so it returns
   * exactly the rows that delete would remove from the table as it stands.
   */
  @Override
  public List<RecomendedVideoResponse> getOtherUsersData(final String userId) {
    final String _sql = "SELECT * FROM RecomendedVideoResponse WHERE userId NOT IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, the NOT IN test yields NULL for every row, and the result is an
    // empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      // Looked up as VideoDuration with a capital V, the spelling used in the insert's column
      // list.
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
      // TotalUsersRated is spelled with a capital T in the column list and looked up the same way
      // here.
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
      final List<RecomendedVideoResponse> _result = new ArrayList<RecomendedVideoResponse>(_cursor.getCount());
      // Each matching row becomes its own object; with no ORDER BY, the list follows whatever
      // order SQLite returns the rows in.
      while (_cursor.moveToNext()) {
        final RecomendedVideoResponse _item;
        _item = new RecomendedVideoResponse();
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
        // Never equal to the argument and never null, since both kinds of row are excluded by the
        // NOT IN test.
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
   * Returns all records of one listType whose downloadStatus equals status, in no specified order;
   * an empty list when none match.
   */
  @Override
  public List<RecomendedVideoResponse> getFilesByStatus(final int status,
      final int listType) {
    // Exact match on both columns: with status 2 and listType 1, a row with status 2 in list 0 is
    // not returned.
    final String _sql = "SELECT * FROM RecomendedVideoResponse WHERE downloadStatus = ? AND listType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // status is placeholder 1 and listType placeholder 2, in their SQL order.
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, listType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<RecomendedVideoResponse> _result = new ArrayList<RecomendedVideoResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecomendedVideoResponse _item;
        _item = new RecomendedVideoResponse();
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
        // Always equals the status argument, because the WHERE clause requires it, so every item
        // in the list shares that status.
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpIsShared;
        _tmpIsShared = _cursor.getString(_cursorIndexOfIsShared);
        _item.setIsShared(_tmpIsShared);
        final int _tmpVcs;
        // vcs is read as an int and contentLength below as a long, the same types the insert binds
        // for them.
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
      // Cursor closed and query released in finally, so an exception while mapping still frees
      // both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overload returning records with either of two statuses, lowest status first. Its third
   * parameter is a boolean bound into the listType comparison, so the listType it selects is 1 for
   * true and 0 for false.
   */
  @Override
  public List<RecomendedVideoResponse> getFilesByStatus(final int status1, final int status2,
      final boolean listType) {
    // The parentheses keep the OR inside the listType filter. AND binds tighter than OR, so
    // without them 'listType = ? AND downloadStatus = ? OR downloadStatus = ?' would also return
    // status2 rows from every listType.
    final String _sql = "SELECT * FROM RecomendedVideoResponse WHERE listType = ? AND (downloadStatus = ? OR downloadStatus = ?) ORDER BY downloadStatus ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0 before binding; only rows whose listType column holds exactly
    // that integer can match, so rows with any other listType are never returned by this overload.
    _tmp = listType ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // status1 and status2 fill placeholders 2 and 3; passing the same value twice matches just
    // that one status.
    _statement.bindLong(_argIndex, status1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, status2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<RecomendedVideoResponse> _result = new ArrayList<RecomendedVideoResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecomendedVideoResponse _item;
        _item = new RecomendedVideoResponse();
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
        // Flag temporaries start at _tmp_1 here because _tmp already holds the converted boolean
        // argument; the decoding itself matches the other readers.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEdWatchLater);
        _tmpEdWatchLater = _tmp_1 != 0;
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSkillCoaching);
        _tmpIsSkillCoaching = _tmp_2 != 0;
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
        // Always equal to status1 or status2, and ascending through the list because of the ORDER
        // BY.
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
        // Reads back as 1 or 0, matching the boolean argument, because only such rows pass the
        // filter.
        _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        _item.setListType(_tmpListType);
        final long _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getLong(_cursorIndexOfDownloadedPercentage);
        _item.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpIsCourseLocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCourseLocked);
        _tmpIsCourseLocked = _tmp_3 != 0;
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsViewedMedipedia);
        _tmpIsViewedMedipedia = _tmp_4 != 0;
        _item.setViewedMedipedia(_tmpIsViewedMedipedia);
        final boolean _tmpIsNotesEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsNotesEnabled);
        _tmpIsNotesEnabled = _tmp_5 != 0;
        _item.setNotesEnabled(_tmpIsNotesEnabled);
        final boolean _tmpIsRatingEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRatingEnabled);
        _tmpIsRatingEnabled = _tmp_6 != 0;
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_7 != 0;
        _item.setCheck(_tmpIsCheck);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so a mapping failure still returns the pooled query for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
