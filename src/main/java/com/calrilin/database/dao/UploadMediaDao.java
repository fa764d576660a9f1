/*
 * Declares Room queries over the ShareExpertiseEntity table, which tracks files by id, integer
 * status, course category, path, byte counters and an isUploaded flag. Inserts here abort on a key
 * clash rather than replace the stored row. isFileExist and getFileById both return the row for an
 * id, or null when there is none. Status changes for one id or in bulk, and getAllUploads returns
 * the rows of one status and category as a LiveData sorted by courseId.
 */
package com.calrilin.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calrilin.database.entities.ShareExpertiseEntity;

import java.util.List;

@Dao
public interface UploadMediaDao {

    /**
     * With OnConflictStrategy.ABORT, inserting a row whose key already exists throws
     * SQLiteConstraintException instead of overwriting the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void saveUploableFile(ShareExpertiseEntity shareExpertiseEntity);

    @Query("SELECT * FROM ShareExpertiseEntity where status =:status ")
    public List<ShareExpertiseEntity> getFilesByStatus(int status);

    @Query("SELECT * FROM ShareExpertiseEntity where id =:id")
    public ShareExpertiseEntity getFileById(String id);

    /**
     * Results are sorted by courseId in ascending order, and the LiveData runs the query again
     * whenever the table changes while it is observed.
     */
    @Query("SELECT * FROM ShareExpertiseEntity where status = :status and courseCategoryId =:courseCategoryId order by courseId ASC")
    public LiveData<List<ShareExpertiseEntity>> getAllUploads(int status, int courseCategoryId);

    /**
     * There is no category filter, so every row with oldStatus moves to newStatus, across all
     * categories.
     */
    @Query("UPDATE ShareExpertiseEntity SET status = :newStatus where status = :oldStatus")
    int updateStatus(int oldStatus, int newStatus);

    @Query("UPDATE ShareExpertiseEntity SET  status = :status where id = :id")
    int updateDownloadStatus(String id, int status);

    @Query("SELECT * FROM ShareExpertiseEntity where status =:status and fileName is not null and fileName !='' ")
    public List<ShareExpertiseEntity> getDownloadableFiles(int status);

    @Query("SELECT * FROM ShareExpertiseEntity where status =:status and isUploaded ==0")
    public List<ShareExpertiseEntity> getUploadableEntities(int status);

    @Query("UPDATE ShareExpertiseEntity SET  downloadedSize = :downladedSize where id = :id")
    int updateDownloadedSize(String id, long downladedSize);

    @Query("UPDATE ShareExpertiseEntity SET  uploadedSize = :uploadedSize where id = :id")
    int updateUploadedSize(String id, long uploadedSize);

    @Query("UPDATE ShareExpertiseEntity SET  channelId = :channelId where id = :id")
    int updateChannelId(String id, String channelId);

    @Query("UPDATE ShareExpertiseEntity SET  path = :path where id = :id")
    int updateFilePath(String id, String path);

    /**
     * The argument named path is the uploaded flag, stored as 1 for true and 0 for false.
     */
    @Query("UPDATE ShareExpertiseEntity SET  isUploaded = :path where id = :id")
    int setUploaded(String id, boolean path);

    /**
     * The return type is a primitive int, so a missing id gives 0 rather than null.
     */
    @Query("SELECT status FROM ShareExpertiseEntity where id = :id")
    int getDownloadStatus(String id);

    @Query("SELECT isUploaded FROM ShareExpertiseEntity where id = :id")
    boolean getUploadedStatus(String id);

    /**
     * Clears the rows of one category, whatever their status or user.
     */
    @Query("DELETE FROM ShareExpertiseEntity where courseCategoryId =:courseCategoryId")
    public void clearShareexpertiseData(int courseCategoryId);

    @Query("DELETE FROM ShareExpertiseEntity where id =:id")
    public int deleteById(String id);

    /**
     * Runs the same query as getFileById; a null result means no row has this id.
     */
    @Query("SELECT * FROM ShareExpertiseEntity where id =:id")
    public ShareExpertiseEntity isFileExist(String id);

    /**
     * Returns the matching rows themselves. An empty list means nothing with this status and
     * category is queued.
     */
    @Query("SELECT * FROM ShareExpertiseEntity where status =:status and courseCategoryId =:courseCategoryId")
    public List<ShareExpertiseEntity> isMediaInQueue(int status, int courseCategoryId);

    @Query("SELECT * FROM ShareExpertiseEntity where userId !=:userId")
    public List<ShareExpertiseEntity> getOtherUsersData(String userId);

    /**
     * Returns how many rows were removed. Rows with a NULL userId never match != and are kept.
     */
    @Query("DELETE FROM ShareExpertiseEntity where userId !=:userId")
    public int deleteOtherUserData(String userId);
  /**
   * Removes rows with the literal status 3 in every category except the one given. For example,
   * with courseCategoryId 2, status-3 rows in categories 1 and 4 are deleted, while those in
   * category 2 stay.
   */
  @Query("DELETE FROM ShareExpertiseEntity where status =3 and courseCategoryId !=:courseCategoryId ")
    public int deleteAllSSCorPYP(int courseCategoryId);

}
