/*
 * Stores and reads rows of the NativeUploadEntity table through Room, implementing
 * NativeUploadMediaDao over one RoomDatabase passed to the constructor. The constructor prepares
 * one insertion adapter and ten reusable SQL statements. Each write method binds its arguments to
 * one of those statements, runs it inside its own transaction and then releases it, returning the
 * changed-row count where the method returns int. The readers build a fresh RoomSQLiteQuery per
 * call, walk the cursor and release the query afterwards. Six of them copy all 27 columns into
 * NativeUploadEntity objects, and two read a single status column. getAllUploads is the only
 * reader that returns LiveData, re-running its query when the database's invalidation tracker
 * reports changes to the table.
 */
package com.calrilin.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrilin.database.entities.NativeUploadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every SQL string, column name and placeholder position used by the interface methods lives in
 * this class. Any column added to or removed from NativeUploadEntity must therefore be changed in
 * the insert column list, in bind, and in each of the six full-row reader loops, keeping the same
 * names and order.
 */
public final class NativeUploadMediaDao_Impl implements NativeUploadMediaDao {
  /**
   * Shared by every statement, transaction and query below. Its invalidation tracker is what ties
   * writes made here to the LiveData returned by getAllUploads.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole NativeUploadEntity rows. saveUploableFile is its only caller in this class, and
   * the adapter acquires and releases its own compiled statement on each insert.
   */
  private final EntityInsertionAdapter<NativeUploadEntity> __insertionAdapterOfNativeUploadEntity;

  /**
   * Statement that deletes rows whose uploadedStatus differs from one bound integer. It backs
   * clearShareexpertiseData.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearShareexpertiseData;

  /**
   * Statement that deletes rows by channelId, not by _id, despite the field name. It backs
   * deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Statement that sets uploadedSize for the row whose _id matches. Placeholder 1 is the size and
   * placeholder 2 is the _id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadedSize;

  /**
   * Statement that sets channelId for the row whose _id matches. Placeholder 1 is the new
   * channelId and placeholder 2 is the _id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChannelId;

  /**
   * Statement that writes uploadedStatus for the row whose _id matches. setUploaded feeds it a
   * boolean converted to 1 or 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetUploaded;

  /**
   * Statement that deletes every row whose userId differs from one bound string. It backs
   * deleteOtherUserData.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherUserData;

  /**
   * Statement that sets downloadedSize for the row whose _id matches. Placeholder 1 is the size
   * and placeholder 2 is the _id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedSize;

  /**
   * Statement that rewrites downloadStatus across all rows currently holding one given status. It
   * is keyed by status, not by _id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Statement that sets downloadStatus for the single row whose _id matches. It backs
   * updateDownloadStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  /**
   * Statement with no WHERE clause that empties the whole table. It backs deleteAllData.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  /**
   * Builds holder objects only and runs no SQL. Room compiles each statement's query the first
   * time its acquire is called, so construction itself does not touch the database.
   */
  public NativeUploadMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs createQuery with bind. The column order in the query string
    // fixes which placeholder number bind must use for each getter.
    this.__insertionAdapterOfNativeUploadEntity = new EntityInsertionAdapter<NativeUploadEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row conflicts with an existing one on a unique
        // or primary key, SQLite deletes the old row and inserts the new one. All 27 columns are
        // then overwritten, including progress fields such as uploadedSize and downloadedSize, so
        // a caller re-saving an entity must carry the current values in it.
        return "INSERT OR REPLACE INTO `NativeUploadEntity` (`_id`,`userId`,`downloadStatus`,`downloadedSize`,`channelId`,`uploadedSize`,`packetNo`,`totalNoOfPackets`,`type`,`tags`,`des`,`dur`,`tm`,`tz`,`uploadedStatus`,`fileSize`,`title`,`sourceType`,`sscToken`,`mapId`,`recordVideoFor`,`source`,`downloadUrl`,`timeStamp`,`totalSize`,`imgDefault`,`filePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NativeUploadEntity value) {
        // A null id is bound as NULL rather than skipped. The row is then written with a NULL _id,
        // which none of the _id lookups below can match, because = NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // The int status is widened to long for bindLong. A downloadStatus of 2 is stored as the
        // integer 2 and read back by getInt in the readers.
        stmt.bindLong(3, value.getDownloadStatus());
        stmt.bindLong(4, value.getDownloadedSize());
        if (value.getChannelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelId());
        }
        stmt.bindLong(6, value.getUploadedSize());
        // packetNo and totalNoOfPackets are plain ints, always bound. An entity that never set
        // them stores whatever default NativeUploadEntity gives those fields.
        stmt.bindLong(7, value.getPacketNo());
        stmt.bindLong(8, value.getTotalNoOfPackets());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getTags() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTags());
        }
        if (value.getDes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDes());
        }
        if (value.getDur() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDur());
        }
        // tm is a primitive long, so it is always bound, unlike tz, the text column beside it,
        // which may be NULL.
        stmt.bindLong(13, value.getTm());
        if (value.getTz() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTz());
        }
        // uploadedStatus is bound as an int here. setUploaded later writes only 1 or 0 into the
        // same column, and getUploadedStatus treats any nonzero value as true.
        stmt.bindLong(15, value.getUploadedStatus());
        stmt.bindLong(16, value.getFileSize());
        if (value.getTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitle());
        }
        if (value.getSourceType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSourceType());
        }
        if (value.getSscToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSscToken());
        }
        if (value.getMapId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMapId());
        }
        // recordVideoFor is an int, always bound. It is never null-checked because a primitive
        // cannot be null.
        stmt.bindLong(21, value.getRecordVideoFor());
        if (value.getSource() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSource());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownloadUrl());
        }
        stmt.bindLong(24, value.getTimeStamp());
        // totalSize is bound as text, unlike the numeric size columns above. The readers fetch it
        // back with getString.
        if (value.getTotalSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTotalSize());
        }
        if (value.getImgDefault() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImgDefault());
        }
        // filePath is the 27th and last placeholder. It must stay last to match the column list in
        // createQuery.
        if (value.getFilePath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFilePath());
        }
      }
    };
    this.__preparedStmtOfClearShareexpertiseData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a single placeholder, NOT IN behaves like <>. Binding 1 deletes rows whose
        // uploadedStatus is 0, 2 or any value other than 1. Rows whose uploadedStatus is NULL are
        // kept, because NULL NOT IN (1) evaluates to NULL, not true.
        final String _query = "DELETE FROM NativeUploadEntity WHERE uploadedStatus NOT IN(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on channelId, so a single call removes every row sharing that channel value, not
        // one row by _id.
        final String _query = "DELETE FROM NativeUploadEntity WHERE channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadedSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new size comes first in the SQL, so it is bound at index 1. The _id is bound at
        // index 2.
        final String _query = "UPDATE NativeUploadEntity SET uploadedSize = ?  WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding NULL at index 1 is allowed and clears channelId. Binding NULL at index 2 matches
        // no row.
        final String _query = "UPDATE NativeUploadEntity SET channelId = ?  WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET value comes first and receives 1 or 0 from setUploaded. The _id comes second.
        final String _query = "UPDATE NativeUploadEntity SET uploadedStatus = ?  WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOtherUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same NOT IN semantics as the uploadedStatus delete above. Rows with a NULL userId are
        // never removed. A NULL argument removes nothing, because NOT IN (NULL) is never true.
        final String _query = "DELETE FROM NativeUploadEntity WHERE userId NOT IN(?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadedSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The trailing space is insignificant. Placeholder 1 is downloadedSize and placeholder 2
        // is _id.
        final String _query = "UPDATE NativeUploadEntity SET downloadedSize = ?  WHERE _id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders refer to downloadStatus: the first is the value written and the second
        // is the value matched. One execution can therefore move many rows from one state to
        // another.
        final String _query = "UPDATE NativeUploadEntity SET downloadStatus = ?  WHERE downloadStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single-row form of the status change, keyed by _id instead of by the current status.
        final String _query = "UPDATE NativeUploadEntity SET downloadStatus = ?  WHERE _id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no bound arguments, so deleteAllData acquires and executes it without any bind step.
        final String _query = "DELETE FROM NativeUploadEntity";
        return _query;
      }
    };
  }

  @Override
  public void saveUploableFile(final NativeUploadEntity entity) {
    // Room check that throws if this blocking call is made while a suspending (coroutine)
    // transaction is open on the database. It runs before anything is acquired, so a failure here
    // leaks nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs bind above against the adapter's own statement. A null entity is not guarded here.
      __insertionAdapterOfNativeUploadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed. It commits only when
      // setTransactionSuccessful was reached, and otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void clearShareexpertiseData(final int uploadedStatus) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one if another caller is still
    // holding it. Every acquire must be matched by release, which is why release sits in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearShareexpertiseData.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction opens. Binding only touches the statement object,
    // so an exception here leaves no transaction to close, although the statement is then not
    // released.
    _stmt.bindLong(_argIndex, uploadedStatus);
    __db.beginTransaction();
    try {
      // The deleted-row count returned by executeUpdateDelete is discarded, matching the void
      // return type.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction so it is not handed to another caller while
      // this transaction is still finishing.
      __preparedStmtOfClearShareexpertiseData.release(_stmt);
    }
  }

  @Override
  public int deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count is captured before setTransactionSuccessful and returned from inside try, so the
      // finally block still commits and releases before the caller sees it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int updateUploadedSize(final String id, final long uploadedSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadedSize.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value because it appears first in the SQL, even though id is the first
    // Java parameter. Swapping these two binds would write the id into uploadedSize.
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

  @Override
  public int updateChannelId(final String id, final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChannelId.acquire();
    int _argIndex = 1;
    // Nullable value, so a null check chooses between bindNull and bindString. bindString would
    // reject null.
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

  @Override
  public int setUploaded(final String id, final boolean uploaded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploaded.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so true becomes 1 and false becomes 0. getUploadedStatus
    // reverses this by testing for nonzero.
    _stmt.bindLong(_argIndex, uploaded ? 1 : 0);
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

  @Override
  public int deleteOtherUserData(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherUserData.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Runs the single DELETE in one transaction, so either all rows of other users are removed
      // or, on failure, none are.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherUserData.release(_stmt);
    }
  }

  @Override
  public int updateDownloadedSize(final String id, final long downloadedSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadedSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadedSize);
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

  @Override
  public int updateStatus(final int oldStatus, final int newStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // newStatus is bound first because the SET placeholder precedes the WHERE placeholder in the
    // SQL, the reverse of the Java parameter order.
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

  @Override
  public int updateDownloadStatus(final String id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    int _argIndex = 1;
    // The status is bound at index 1 to match the SET placeholder. The _id follows at index 2.
    _stmt.bindLong(_argIndex, status);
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

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded. A rollback in endTransaction would leave the table
      // untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NativeUploadEntity>> getAllUploads() {
    // Sorts by uploadedStatus, highest first, so rows at 1 come before rows at 0. Rows with equal
    // status have no defined order between them.
    final String _sql = "SELECT * FROM NativeUploadEntity ORDER BY uploadedStatus DESC";
    // A single query object is acquired here and reused by every run of the Callable. It is
    // therefore released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table to watch. false means the Callable is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NativeUploadEntity"}, false, new Callable<List<NativeUploadEntity>>() {
      @Override
      public List<NativeUploadEntity> call() throws Exception {
        // No cancellation signal is passed, so a run in progress completes even if observers go
        // away.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if the cursor lacks any of these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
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
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
          final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
          final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          // getCount is used only as a starting capacity. An empty table yields an empty list,
          // never null.
          final List<NativeUploadEntity> _result = new ArrayList<NativeUploadEntity>(_cursor.getCount());
          // Each row becomes a new NativeUploadEntity filled field by field through its setters.
          // The same per-column copy is repeated in the other five full-row readers.
          while(_cursor.moveToNext()) {
            final NativeUploadEntity _item;
            _item = new NativeUploadEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpDownloadStatus;
            // A NULL numeric column reads back as 0 through Android's SQLite cursor. Integer
            // columns are therefore never null in the mapped entity, while text columns can be.
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            _item.setDownloadStatus(_tmpDownloadStatus);
            final long _tmpDownloadedSize;
            _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
            _item.setDownloadedSize(_tmpDownloadedSize);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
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
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            _item.setSourceType(_tmpSourceType);
            final String _tmpSscToken;
            _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
            _item.setSscToken(_tmpSscToken);
            final String _tmpMapId;
            _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
            _item.setMapId(_tmpMapId);
            final int _tmpRecordVideoFor;
            _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
            _item.setRecordVideoFor(_tmpRecordVideoFor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            _item.setDownloadUrl(_tmpDownloadUrl);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final String _tmpTotalSize;
            // totalSize comes back as a String, matching how bind stored it, not as a number.
            _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final String _tmpImgDefault;
            _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
            _item.setImgDefault(_tmpImgDefault);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFilePath(_tmpFilePath);
            _result.add(_item);
          }
          // The list goes to LiveData observers. Each run builds a new list rather than changing
          // the previous one.
          return _result;
        } finally {
          // The cursor is closed at the end of every run, while the shared query stays open for
          // the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NativeUploadEntity> getDownloadableFiles(final int status) {
    // NOT IN with one value acts as <>. Rows with a NULL downloadStatus are left out of the
    // result.
    final String _sql = "SELECT * FROM NativeUploadEntity WHERE downloadStatus NOT IN(?) ORDER BY downloadStatus ASC";
    // 1 is the number of bound arguments this query expects. RoomSQLiteQuery uses it to take a
    // suitably sized query object from its pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before assertNotSuspendingTransaction. Binding here only fills the pooled query and
    // touches no database state.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread, with no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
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
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // Sized from the row count. No match gives an empty list, not null.
      final List<NativeUploadEntity> _result = new ArrayList<NativeUploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NativeUploadEntity _item;
        _item = new NativeUploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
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
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      // The caller receives a list of new entity objects, separate from the cursor.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed so the pooled query can be reused by
      // later calls.
      _statement.release();
    }
  }

  @Override
  public NativeUploadEntity getFileById(final String id) {
    final String _sql = "SELECT * FROM NativeUploadEntity WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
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
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final NativeUploadEntity _result;
      // moveToFirst reads at most one row. If more than one row matched, only the first in cursor
      // order is returned.
      if(_cursor.moveToFirst()) {
        _result = new NativeUploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _result.setDownloadedSize(_tmpDownloadedSize);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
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
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _result.setSourceType(_tmpSourceType);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _result.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _result.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _result.setRecordVideoFor(_tmpRecordVideoFor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _result.setDownloadUrl(_tmpDownloadUrl);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _result.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
      } else {
        // Absence of a match is signalled with null rather than an exception, so callers must
        // null-check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NativeUploadEntity> getFilesByStatus(final int status) {
    final String _sql = "SELECT * FROM NativeUploadEntity WHERE downloadStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound with bindLong. A NULL downloadStatus never matches any int.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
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
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<NativeUploadEntity> _result = new ArrayList<NativeUploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NativeUploadEntity _item;
        _item = new NativeUploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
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
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NativeUploadEntity> getOtherUsersData(final String userid) {
    final String _sql = "SELECT * FROM NativeUploadEntity WHERE userId NOT IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userid is bound as NULL, turning the condition into NOT IN (NULL). That is never
    // true, so the result is empty.
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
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
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // Sized from the row count. Same column copy as the other full-row readers.
      final List<NativeUploadEntity> _result = new ArrayList<NativeUploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NativeUploadEntity _item;
        _item = new NativeUploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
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
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDownloadStatus(final String id) {
    final String _sql = "SELECT downloadStatus FROM NativeUploadEntity WHERE _id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Only downloadStatus is selected, so the value sits at column index 0 and no name lookup is
      // needed.
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Default when no row matches, including when id is null.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean getUploadedStatus(final String channelId) {
    final String _sql = "SELECT uploadedStatus FROM NativeUploadEntity WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Converts the stored integer back to a boolean. 0 and NULL give false, and any other
        // value gives true.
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

  @Override
  public List<NativeUploadEntity> getUploadableEntities(final int uploadedStatus) {
    final String _sql = "SELECT * FROM NativeUploadEntity WHERE uploadedStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as an integer. Passing 1 selects rows that setUploaded marked true, along with any row
    // saved with uploadedStatus 1.
    _statement.bindLong(_argIndex, uploadedStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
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
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSscToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sscToken");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfRecordVideoFor = CursorUtil.getColumnIndexOrThrow(_cursor, "recordVideoFor");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // Sized from the row count. An empty match returns an empty list, never null.
      final List<NativeUploadEntity> _result = new ArrayList<NativeUploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NativeUploadEntity _item;
        _item = new NativeUploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final long _tmpDownloadedSize;
        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
        _item.setDownloadedSize(_tmpDownloadedSize);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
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
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSscToken;
        _tmpSscToken = _cursor.getString(_cursorIndexOfSscToken);
        _item.setSscToken(_tmpSscToken);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final int _tmpRecordVideoFor;
        _tmpRecordVideoFor = _cursor.getInt(_cursorIndexOfRecordVideoFor);
        _item.setRecordVideoFor(_tmpRecordVideoFor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        // Same per-column copy as the other readers. Any change to the entity's columns must be
        // repeated here too.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released in finally, so the pooled object returns to Room's pool even if a
      // column lookup threw.
      _statement.release();
    }
  }
}
