/*
 * Implements LoginDao on a RoomDatabase. The constructor builds one insertion adapter and two
 * reusable statements, and each public method runs its SQL through one of them. Every write runs
 * inside a transaction that is marked successful only after the statement returns, so an exception
 * skips that step and endTransaction discards the write. The read maps the first result row,
 * column by column, into a new LoginEntity, or returns null for an empty table. Each method first
 * calls assertNotSuspendingTransaction, so calling these blocking methods inside a coroutine
 * transaction throws.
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

import com.calrilin.database.entities.LoginEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_Impl implements LoginDao {
  private final RoomDatabase __db;

  // Binds all fourteen columns of a LoginEntity to the INSERT OR REPLACE statement built in the
  // constructor.
  private final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLogedInUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogedInUser;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the placeholder indices used in bind: userName is 1 and
        // isFirstTimeLoggedIn is 14. Adding a column means changing both the list and every index
        // that follows it. OR REPLACE removes any stored row that clashes on a unique key of the
        // table, then inserts the new row.
        return "INSERT OR REPLACE INTO `LoginEntity` (`userName`,`userFullName`,`email`,`channelName`,`roleName`,`deviceKey`,`userKey`,`userId`,`password`,`beltabexPassword`,`apiToken`,`token`,`isoCode`,`isFirstTimeLoggedIn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // Each String getter is checked first because bindString rejects null; a null value is
        // stored as SQL NULL instead.
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        if (value.getUserFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserFullName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelName());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoleName());
        }
        if (value.getDeviceKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceKey());
        }
        if (value.getUserKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserKey());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassword());
        }
        if (value.getBeltabexPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBeltabexPassword());
        }
        if (value.getApiToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getApiToken());
        }
        if (value.getToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getToken());
        }
        if (value.getIsoCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsoCode());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // getLogedInUser reverses this with a nonzero test.
        _tmp = value.isFirstTimeLoggedIn() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and hands out the same statement through
    // acquire and release. Each caller releases it in finally so that later calls can reuse it.
    this.__preparedStmtOfDeleteLogedInUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LoginEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogedInUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by updateLogedInUser. There is no WHERE clause, so every
        // row in the table gets the new flag.
        final String _query = "UPDATE LoginEntity SET isFirstTimeLoggedIn = ?";
        return _query;
      }
    };
  }

  // Wraps the single-row insert in a transaction. setTransactionSuccessful comes last, so an
  // exception from the adapter leaves the transaction unmarked and endTransaction discards the
  // insert.
  @Override
  public void insertAll(final LoginEntity loginEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginEntity.insert(loginEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table. The shared statement is released after the transaction ends, whether or not
  // the delete threw.
  @Override
  public void deleteLogedInUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogedInUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLogedInUser.release(_stmt);
    }
  }

  // Returns the number of rows that executeUpdateDelete reports as changed. Because the UPDATE has
  // no filter, this is the row count of the table, and it is 0 when the table is empty.
  @Override
  public int updateLogedInUser(final boolean isFirstTimeLogin) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogedInUser.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFirstTimeLogin ? 1 : 0;
    // The flag is bound before the transaction opens; for example, false binds 0 at index 1.
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLogedInUser.release(_stmt);
    }
  }

  @Override
  public LoginEntity getLogedInUser() {
    final String _sql = "SELECT * FROM LoginEntity";
    // RoomSQLiteQuery objects come from a shared pool. The 0 is the number of bind arguments, and
    // the release in finally returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments turn off cursor copying and pass no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping holds whatever column order SELECT *
      // returns. A missing column throws IllegalArgumentException instead of filling the wrong
      // field.
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFullName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfBeltabexPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "beltabexPassword");
      final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "apiToken");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
      final int _cursorIndexOfIsFirstTimeLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTimeLoggedIn");
      final LoginEntity _result;
      // Only the first row is read, and any further rows are ignored. The query has no ORDER BY,
      // so SQLite decides which row comes first.
      if (_cursor.moveToFirst()) {
        _result = new LoginEntity();
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setUserFullName(_cursor.getString(_cursorIndexOfUserFullName));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setChannelName(_cursor.getString(_cursorIndexOfChannelName));
        _result.setRoleName(_cursor.getString(_cursorIndexOfRoleName));
        _result.setDeviceKey(_cursor.getString(_cursorIndexOfDeviceKey));
        _result.setUserKey(_cursor.getString(_cursorIndexOfUserKey));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setBeltabexPassword(_cursor.getString(_cursorIndexOfBeltabexPassword));
        _result.setApiToken(_cursor.getString(_cursorIndexOfApiToken));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setIsoCode(_cursor.getString(_cursorIndexOfIsoCode));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstTimeLoggedIn);
        _result.setFirstTimeLoggedIn(_tmp != 0);
      } else {
        // An empty table yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
