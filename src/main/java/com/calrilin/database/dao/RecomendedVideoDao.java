/*
 * Declares Room access to RecommendedVideoEntity rows: an insert of a whole list that replaces on
 * conflict, a delete of one entity matched by its key, and a LiveData read of every row.
 */
package com.calrilin.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calrilin.database.entities.RecommendedVideoEntity;

import java.util.List;

@Dao
public interface RecomendedVideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<RecommendedVideoEntity> allRecomendedVideo);

    @Delete
    public void deleteAllRecommendedVideo(RecommendedVideoEntity recommendedVideoEntity);

    @Query("SELECT * FROM RecommendedVideoEntity")
    public LiveData<List<RecommendedVideoEntity>> getAllRecommendedVideos();
}
