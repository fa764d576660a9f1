/*
 * Declares Room queries over the RecomendedVideoResponse table, which holds download records that
 * most queries filter by videoId and courseCategoryId. Rows move between integer status codes
 * through updateStatus and updateDownloadStatus. Progress columns, and a scormJSON text together
 * with its isSynced flag, are updated in place. getAllDownloads returns a LiveData that re-runs
 * when the table changes; every other read returns its result once.
 */
package com.calrilin.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calrilin.home.model.RecomendedVideoResponse;

import java.util.List;

@Dao
public interface MyDownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void saveDownloadFile(RecomendedVideoResponse recomendedVideoResponse);

    /**
     * Rows with isDeletedOnServer equal to 1 are left out. A NULL in that column also fails the !=
     * test in SQL, so those rows are dropped as well.
     */
    @Query("SELECT * FROM RecomendedVideoResponse where isDeletedOnServer != 1 and status =:status")
    public LiveData<List<RecomendedVideoResponse>> getAllDownloads(int status);

    /**
     * Returns the scormJSON of the first matching row. The result is null when no row matches or
     * the column holds NULL.
     */
    @Query("SELECT scormJSON FROM RecomendedVideoResponse where videoId =:videoId ")
    public String getScormJsonByVideoId(String videoId);

    @Query("SELECT * FROM RecomendedVideoResponse where status =:status and courseCategoryId =:courseCategoryId ")
    public List<RecomendedVideoResponse> getFilesByStatus(int status, int courseCategoryId);

    /**
     * Uses the same filter as the two-argument overload, plus isSynced; Room binds the boolean
     * argument as 1 or 0.
     */
    @Query("SELECT * FROM RecomendedVideoResponse where status =:status and courseCategoryId =:courseCategoryId and isSynced =:isSynced ")
    public List<RecomendedVideoResponse> getFilesByStatus(int status, int courseCategoryId, boolean isSynced);

    @Query("SELECT * FROM RecomendedVideoResponse where id =:id and courseCategoryId =:courseCategoryId")
    public RecomendedVideoResponse getFileById(String id,int courseCategoryId);

    /**
     * Moves every row of one category from oldStatus to newStatus in a single statement, and
     * returns how many rows changed.
     */
    @Query("UPDATE RecomendedVideoResponse SET status = :newStatus where status = :oldStatus and courseCategoryId =:courseCategoryId")
    int updateStatus(int oldStatus, int newStatus, int courseCategoryId);

    @Query("UPDATE RecomendedVideoResponse SET  status = :status where videoId = :id and courseCategoryId =:courseCategoryId")
    int updateDownloadStatus(String id, int status, int courseCategoryId);

    /**
     * Storing a new scormJSON also sets isSynced to 1 on every row with this videoId, whatever its
     * category.
     */
    @Query("UPDATE RecomendedVideoResponse SET isSynced = 1 ,scormJSON = :scormJSON where videoId = :videoId")
    int updateScormJSON(String videoId, String scormJSON);

    /**
     * Only rows with a non-empty fileName qualify: a NULL fileName and an empty fileName are both
     * excluded.
     */
    @Query("SELECT * FROM RecomendedVideoResponse where status =:status and isDeletedOnServer != 1 and courseCategoryId =:courseCategoryId and fileName is not null and fileName !='' ")
    public List<RecomendedVideoResponse> getDownloadableFiles(int status, int courseCategoryId);

    @Query("UPDATE RecomendedVideoResponse SET  downloadedSize = :downladedSize where videoId = :id and courseCategoryId =:courseCategoryId")
    int updateDownloadedSize(String id, long downladedSize, int courseCategoryId);

    @Query("UPDATE RecomendedVideoResponse SET  downloadedPercentage = :downloadPercentage where videoId = :id and courseCategoryId =:courseCategoryId")
    int updateDownloadedPercentage(String id, long downloadPercentage, int courseCategoryId);

    /**
     * The return type is a primitive int, so a lookup that finds no row cannot give null; Room
     * returns 0 in that case.
     */
    @Query("SELECT status FROM RecomendedVideoResponse where videoId = :id and courseCategoryId =:courseCategoryId")
    int getDownloadStatus(String id, int courseCategoryId);


    /**
     * Deletes only the rows whose status is the literal 5, not every row in the table.
     */
    @Query("DELETE FROM RecomendedVideoResponse where status = 5")
    public void deleteAllDownloads();

    @Query("DELETE FROM RecomendedVideoResponse where videoId =:id")
    public int deleteById(String id);

    /**
     * Selects rows whose userId differs from the given one. A NULL userId never satisfies !=, so
     * such rows are left out here, and deleteOtherUserData keeps them for the same reason.
     */
    @Query("SELECT * FROM RecomendedVideoResponse where userId !=:userId")
    public List<RecomendedVideoResponse> getOtherUsersData(String userId);

    @Query("DELETE FROM RecomendedVideoResponse where userId !=:userId")
    public int deleteOtherUserData(String userId);

    /**
     * The test is isSynced = 0, so rows whose isSynced is NULL are not returned.
     */
    @Query("SELECT * FROM RecomendedVideoResponse where isSynced = 0")
    public List<RecomendedVideoResponse> getAllUnsyncedScormJson();



    /**
     * Rows with fileSize 0 are skipped, and a NULL fileSize also fails the != test.
     */
    @Query("SELECT * FROM RecomendedVideoResponse where status =:status and fileSize != 0 ")
    public List<RecomendedVideoResponse> getOfflineMedia(int status);

}
