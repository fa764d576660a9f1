/*
 * Implements MenuDao. The insertion adapter turns each entity's list of menu items into one text
 * column through MenuConverter, and the read rebuilds the list by reversing that conversion. The
 * insert and the delete each run in a transaction that commits only after the statement returns.
 * The read returns the first row, or null when the table is empty.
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

import com.calrilin.database.converter.MenuConverter;
import com.calrilin.database.entities.MenuEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDao_Impl implements MenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuEntity> __insertionAdapterOfMenuEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMenu;

  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuEntity = new EntityInsertionAdapter<MenuEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0. Any other id, say 7, is stored as
        // given, and OR REPLACE then overwrites a row that clashes with it on a unique key.
        return "INSERT OR REPLACE INTO `MenuEntity` (`id`,`mainMenuItems`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // MenuConverter serializes the menu list before it is bound. If the converter returns
        // null, the column is stored as NULL.
        _tmp = MenuConverter.fromListToString(value.getMainMenuItems());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MenuEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final MenuEntity menuEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuEntity.insert(menuEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMenu() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMenu.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMenu.release(_stmt);
    }
  }

  @Override
  public MenuEntity getMenus() {
    final String _sql = "SELECT * FROM MenuEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMainMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "mainMenuItems");
      final MenuEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new MenuEntity();
        final int _tmpId;
        // The id is read as an int, so a stored value must fit in 32 bits to come back unchanged.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMainMenuItems);
        // The text column goes back through MenuConverter to rebuild the item list, pairing with
        // the fromListToString call in bind.
        _result.setMainMenuItems(MenuConverter.fromStringToArray(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
