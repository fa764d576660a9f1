/*
 * Implements RecomendedVideoDao. The insertion adapter and the deletion adapter each bind only the
 * id column, and the list read is wrapped in a LiveData driven by Room's invalidation tracker.
 * Inserts and deletes run inside a transaction that commits only after the adapter returns. Each
 * committed write to the table makes an active LiveData run its query again and deliver a new
 * list.
 */
package com.calrilin.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrilin.database.entities.RecommendedVideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecomendedVideoDao_Impl implements RecomendedVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecommendedVideoEntity> __insertionAdapterOfRecommendedVideoEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendedVideoEntity> __deletionAdapterOfRecommendedVideoEntity;

  public RecomendedVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendedVideoEntity = new EntityInsertionAdapter<RecommendedVideoEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id column is written. With OR REPLACE, inserting an id that already exists
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `RecommendedVideoEntity` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedVideoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfRecommendedVideoEntity = new EntityDeletionOrUpdateAdapter<RecommendedVideoEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity is matched by id alone, so any object carrying the same id deletes the stored
        // row. A null id binds NULL, and id = NULL matches nothing.
        return "DELETE FROM `RecommendedVideoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedVideoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<RecommendedVideoEntity> allRecomendedVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure partway through leaves
      // none of its rows written.
      __insertionAdapterOfRecommendedVideoEntity.insert(allRecomendedVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecommendedVideo(final RecommendedVideoEntity recommendedVideoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row matching the entity's id; the count of deleted rows is not passed
      // back to the caller.
      __deletionAdapterOfRecommendedVideoEntity.handle(recommendedVideoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecommendedVideoEntity>> getAllRecommendedVideos() {
    final String _sql = "SELECT * FROM RecommendedVideoEntity";
    // The pooled query is acquired once here and reused by every run of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the RecommendedVideoEntity table, and false means the query does not
    // run inside a transaction. call() runs again on a background executor each time the table is
    // invalidated while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecommendedVideoEntity"}, false, new Callable<List<RecommendedVideoEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RecommendedVideoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the row count; an empty table gives an empty list, never null.
          final List<RecommendedVideoEntity> _result = new ArrayList<RecommendedVideoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecommendedVideoEntity _item;
            _item = new RecommendedVideoEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
