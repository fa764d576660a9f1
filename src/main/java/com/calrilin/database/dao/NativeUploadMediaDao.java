/*
 * Declares Room queries over the NativeUploadEntity table, which tracks files by id, an integer
 * status, byte counters and an isUploaded flag. Status changes either for one id or in bulk from
 * one value to another. getAllUploads returns every row as a LiveData; the other reads return a
 * list or a single row once.
 */
package com.calrilin.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calrilin.database.entities.NativeUploadEntity;

import java.util.List;

@Dao
public interface NativeUploadMediaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void saveUploableFile(NativeUploadEntity shareExpertiseEntity);

    @Query("SELECT * FROM NativeUploadEntity where status =:status ")
    public List<NativeUploadEntity> getFilesByStatus(int status);

    @Query("SELECT * FROM NativeUploadEntity where id =:id")
    public NativeUploadEntity getFileById(String id);

    @Query("SELECT * FROM NativeUploadEntity")
    public LiveData<List<NativeUploadEntity>> getAllUploads();

    /**
     * Moves every row with oldStatus to newStatus, across all users, and returns how many rows
     * changed.
     */
    @Query("UPDATE NativeUploadEntity SET status = :newStatus where status = :oldStatus")
    int updateStatus(int oldStatus, int newStatus);

    @Query("UPDATE NativeUploadEntity SET  status = :status where id = :id")
    int updateDownloadStatus(String id, int status);

    @Query("SELECT * FROM NativeUploadEntity where status =:status and fileName is not null and fileName !='' ")
    public List<NativeUploadEntity> getDownloadableFiles(int status);

    /**
     * In SQLite, == and = mean the same thing, so only rows whose flag is stored as 0 qualify; a
     * NULL flag does not.
     */
    @Query("SELECT * FROM NativeUploadEntity where status =:status and isUploaded ==0")
    public List<NativeUploadEntity> getUploadableEntities(int status);

    @Query("UPDATE NativeUploadEntity SET  downloadedSize = :downladedSize where id = :id")
    int updateDownloadedSize(String id, long downladedSize);

    @Query("UPDATE NativeUploadEntity SET  uploadedSize = :uploadedSize where id = :id")
    int updateUploadedSize(String id, long uploadedSize);

    @Query("UPDATE NativeUploadEntity SET  channelId = :channelId where id = :id")
    int updateChannelId(String id, String channelId);

    /**
     * The parameter named path carries the uploaded flag; Room binds true as 1 and false as 0.
     */
    @Query("UPDATE NativeUploadEntity SET  isUploaded = :path where id = :id")
    int setUploaded(String id, boolean path);

    @Query("SELECT status FROM NativeUploadEntity where id = :id")
    int getDownloadStatus(String id);

    /**
     * Reads the flag back as a boolean, where any nonzero stored value means true.
     */
    @Query("SELECT isUploaded FROM NativeUploadEntity where id = :id")
    boolean getUploadedStatus(String id);

    /**
     * Deletes every row whose status equals the argument, for all users.
     */
    @Query("DELETE FROM NativeUploadEntity where status =:status")
    public void clearShareexpertiseData(int status);

    @Query("DELETE FROM NativeUploadEntity")
    public void deleteAllData();

    @Query("DELETE FROM NativeUploadEntity where id =:id")
    public int deleteById(String id);

    @Query("SELECT * FROM NativeUploadEntity where userId !=:userId")
    public List<NativeUploadEntity> getOtherUsersData(String userId);

    /**
     * Returns the number of rows deleted. Rows with a NULL userId are kept, because != never
     * matches NULL.
     */
    @Query("DELETE FROM NativeUploadEntity where userId !=:userId")
    public int deleteOtherUserData(String userId);


}
