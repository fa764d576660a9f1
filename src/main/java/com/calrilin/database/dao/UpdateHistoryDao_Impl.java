/*
 * Implements UpdateHistoryDao with one insertion adapter and two reusable delete statements, all
 * built in the constructor. Each write checks that it is not inside a suspending transaction, then
 * runs its statement in a transaction that commits only after the statement returns. The shared
 * statements are released in finally. The read walks the whole cursor and turns each row into an
 * UpdateHistoryEntity, converting the stored 0 or 1 flag back into a boolean.
 */
package com.calrilin.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrilin.database.entities.UpdateHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts replace by key. deleteAllDownloads clears the whole table; delete removes one sent row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateHistoryDao_Impl implements UpdateHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UpdateHistoryEntity> __insertionAdapterOfUpdateHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloads;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UpdateHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateHistoryEntity = new EntityInsertionAdapter<UpdateHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders follow the column order: id is 1, launchedTimeStamp 2, timeZone 3
        // and isSynced 4. OR REPLACE makes an insert that clashes on a unique key overwrite the
        // stored row, including its time stamp.
        return "INSERT OR REPLACE INTO `UpdateHistoryEntity` (`id`,`launchedTimeStamp`,`timeZone`,`isSynced`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateHistoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The time stamp is a primitive long, so it is bound directly with no null check.
        stmt.bindLong(2, value.getLaunchedTimeStamp());
        if (value.getTimeZone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeZone());
        }
        final int _tmp;
        // isSynced is stored as 1 or 0, and getAllUnSyncedDownloads turns any nonzero value back
        // into true.
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllDownloads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UpdateHistoryEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: if the row for id v1 has been rewritten with time stamp 2000, delete(v1, 1000)
        // matches nothing and the row stays, while delete(v1, 2000) removes it.
        final String _query = "DELETE FROM UpdateHistoryEntity WHERE id = ? AND launchedTimeStamp = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UpdateHistoryEntity updateHistoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdateHistoryEntity.insert(updateHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row in the table, with no filter on isSynced.
  @Override
  public void deleteAllDownloads() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloads.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDownloads.release(_stmt);
    }
  }

  @Override
  public void delete(final String id, final long launchedTimeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL. Since id = NULL is never true in SQL, nothing is deleted in that
    // case.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // The second placeholder takes the time stamp as a long, so the match is exact to the stored
    // value.
    _stmt.bindLong(_argIndex, launchedTimeStamp);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so the caller cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends, even if the delete threw, so
      // later calls can reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<UpdateHistoryEntity> getAllUnSyncedDownloads() {
    // There is no WHERE clause, so rows whose isSynced is true are returned as well.
    final String _sql = "SELECT * FROM UpdateHistoryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLaunchedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "launchedTimeStamp");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // The list is presized to the cursor's row count; an empty table gives an empty list.
      final List<UpdateHistoryEntity> _result = new ArrayList<UpdateHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UpdateHistoryEntity _item;
        _item = new UpdateHistoryEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpLaunchedTimeStamp;
        // The value is read as a long so that the full range of the stored time stamp is kept.
        _tmpLaunchedTimeStamp = _cursor.getLong(_cursorIndexOfLaunchedTimeStamp);
        _item.setLaunchedTimeStamp(_tmpLaunchedTimeStamp);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        _item.setTimeZone(_tmpTimeZone);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        // Any nonzero stored value becomes true, matching the 1 that bind writes.
        _tmpIsSynced = _tmp != 0;
        _item.setSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
