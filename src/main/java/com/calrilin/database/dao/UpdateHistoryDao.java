/*
 * Declares Room access to UpdateHistoryEntity rows, each holding an id, a launch time stamp, a
 * time zone and an isSynced flag: an insert that replaces on conflict, a read of every row, a full
 * clear, and a targeted delete.
 */
package com.calrilin.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calrilin.database.entities.UpdateHistoryEntity;

import java.util.List;

@Dao
public interface UpdateHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(UpdateHistoryEntity updateHistoryEntity);

    /**
     * Returns every row, because the query has no isSynced filter.
     */
    @Query("SELECT * FROM UpdateHistoryEntity")
    public List<UpdateHistoryEntity>getAllUnSyncedDownloads();


    @Query("DELETE FROM UpdateHistoryEntity")
    public void deleteAllDownloads();

    /**
     * Deletes the row of this video only while it still holds this launch time.
     */
    @Query("DELETE FROM UpdateHistoryEntity WHERE id = ? AND launchedTimeStamp = ?")
    public void delete(String id, long launchedTimeStamp);
}
