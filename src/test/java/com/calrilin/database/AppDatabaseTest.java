/*
 * Exercises the app's Room DAOs through AppDatabase.getAppDatabase(): download rows, two kinds of
 * upload rows, and the logged-in user row. Each test writes rows, reads them back through other
 * DAO methods, and checks that updates and deletes take effect.
 */
package com.calrilin.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrilin.database.entities.LoginEntity;
import com.calrilin.database.entities.NativeUploadEntity;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.model.RecomendedVideoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/**
 * The app's Room database, opened the way the app opens it, through its generated DAO code.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void downloadRowIsSavedUpdatedAndDeletedByItsIdAndListType() {
        // A random id keeps this row from colliding with any row left by another test.
        String id = UUID.randomUUID().toString();
        RecomendedVideoResponse video = new RecomendedVideoResponse();
        video.setId(id);
        video.setListType(1);
        video.setDownloadStatus(1);
        video.setUserId("u1");
        video.setTitle("Course");
        video.setTotalUsersRated("12");
        AppDatabase.getAppDatabase().myDownloadsDao().saveDownloadFile(video);

        RecomendedVideoResponse stored = AppDatabase.getAppDatabase().myDownloadsDao().getFileById(id, 1);
        assertEquals("Course", stored.getTitle());
        assertEquals("12", stored.getTotalUsersRated());
        // The same id under list type 0 finds nothing, showing that rows are looked up by id and
        // list type together.
        assertNull(AppDatabase.getAppDatabase().myDownloadsDao().getFileById(id, 0));

        // Arguments are the id, the new status 4, then list type 1; the read-back uses the same
        // list type and returns 4.
        AppDatabase.getAppDatabase().myDownloadsDao().updateDownloadStatus(id, 4, 1);
        assertEquals(4, AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus(id, 1));

        // deleteById returns the number of rows removed, which is 1 here; a later read under list
        // type 1 then comes back null.
        assertEquals(1, AppDatabase.getAppDatabase().myDownloadsDao().deleteById(id));
        assertNull(AppDatabase.getAppDatabase().myDownloadsDao().getFileById(id, 1));
    }

    @Test
    public void uploadRowsKeepTheirStatusAndSize() {
        String id = UUID.randomUUID().toString();
        ShareExpertiseEntity upload = new ShareExpertiseEntity();
        upload.setId(id);
        upload.setUserId("u1");
        AppDatabase.getAppDatabase().getUploadMediaDao().saveUploableFile(upload);

        // Size and uploaded flag are changed by id after the insert, without saving the entity
        // again, and the read-back shows 1024 and true.
        AppDatabase.getAppDatabase().getUploadMediaDao().updateUploadedSize(id, 1024);
        AppDatabase.getAppDatabase().getUploadMediaDao().setUploaded(id, true);
        ShareExpertiseEntity stored = AppDatabase.getAppDatabase().getUploadMediaDao().getFileById(id);
        assertEquals(1024, stored.getUploadedSize());
        assertTrue(AppDatabase.getAppDatabase().getUploadMediaDao().getUploadedStatus(id));

        // The native upload row reuses the same id through a separate DAO, this time under user
        // u2.
        NativeUploadEntity nativeUpload = new NativeUploadEntity();
        nativeUpload.setId(id);
        nativeUpload.setUserId("u2");
        AppDatabase.getAppDatabase().getNativeUploadMediaDao().saveUploableFile(nativeUpload);
        AppDatabase.getAppDatabase().getNativeUploadMediaDao().updateDownloadStatus(id, 3);
        assertEquals(3, AppDatabase.getAppDatabase().getNativeUploadMediaDao().getDownloadStatus(id));
        // getOtherUsersData leaves out the named user's rows, so the u2 row must not appear when
        // asked for u2.
        assertFalse(AppDatabase.getAppDatabase().getNativeUploadMediaDao().getOtherUsersData("u2").stream()
                .anyMatch(e -> id.equals(e.getId())));
    }

    @Test
    public void loggedInUserIsReplacedUpdatedAndRemoved() {
        LoginEntity user = new LoginEntity();
        user.setApiToken("t1");
        user.setUserName("alice");
        AppDatabase.getAppDatabase().loginDao().insertAll(user);
        // The flag is set after the insert, and the stored row then reports isFirstTimeLoggedIn as
        // true.
        AppDatabase.getAppDatabase().loginDao().updateLogedInUser(true);

        LoginEntity stored = AppDatabase.getAppDatabase().loginDao().getLogedInUser();
        assertEquals("alice", stored.getUserName());
        assertTrue(stored.isFirstTimeLoggedIn());

        AppDatabase.getAppDatabase().loginDao().deleteLogedInUser();
        // After deleteLogedInUser, getLogedInUser returns null rather than an empty entity.
        assertNull(AppDatabase.getAppDatabase().loginDao().getLogedInUser());
    }
}
