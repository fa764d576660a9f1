/*
 * Runs the download pipeline for saved media. Items are stored as rows in the local database,
 * fetched on a background task, unzipped with a password requested from the server, and then
 * recorded with their final path. Status moves to 1 when a download starts, to 3 when it stops
 * short, and to 4 when it completes. On failure the row and its files are deleted. Results and
 * progress go out as in-process local broadcasts, on a separate action for list type 1, and items
 * of that list type are also mirrored into ShareExpertiseRepository. After every extraction
 * success or password/extraction failure, continueDownload looks for the next queued item of the
 * same list type. State is shared through a lazily created singleton whose fileAsync field holds
 * the most recent download task.
 */
package com.calrilin.mydownloads.repository;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.mydownloads.model.DownloadMedia;
import com.calrilin.mydownloads.model.ZipExtractionInfo;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.network.downloads.GetFileAsync;
import com.calrilin.network.listener.DownloadListener;
import com.calrilin.shareexpertise.repository.ShareExpertiseRepository;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ZipUtility;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadsRepository
{

    private static DownloadsRepository sInstance;

    /**
     * Only the most recently started task is kept, so stopDownload can cancel just that one.
     */
    private GetFileAsync fileAsync;

    private DownloadsRepository()
    {
    }

    /**
     * Removes only the database row and leaves any downloaded files on disk, unlike
     * deleteFileById.
     */
    private void deleteMediaInfo(RecomendedVideoResponse recomendedVideoResponse)
    {
        AppDatabase.getAppDatabase().myDownloadsDao().deleteById(recomendedVideoResponse.getId());
    }

    /**
     * Returns the shared DownloadsRepository instance, creating it on first use.
     *
     * @return a single instance for DownloadsRepository
     */
    public static DownloadsRepository getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new DownloadsRepository();
        }
        return sInstance;
    }

    /**
     * Receivers must check the "message" extra before reading "data". Here "data" is the whole
     * item, but progress broadcasts put an int under the same key.
     */
    private void sendDownloadingBroadcast(String status, RecomendedVideoResponse recomendedVideoResponse)
    {
        String action;
        if (recomendedVideoResponse.getListType() == 1)
        {
            action = "action_se_downloading";
        } else
        {
            action = "action_downloading";
        }

        Intent intent = new Intent(action);
        intent.putExtra("message", status);
        intent.putExtra("data", recomendedVideoResponse);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Uses the same action as status broadcasts, with "progress" as the message and the percentage
     * as an int under "data".
     */
    private void sendDownloadingProgress(RecomendedVideoResponse recomendedVideoResponse, int progress)
    {
        String action;
        if (recomendedVideoResponse.getListType() == 1)
        {
            action = "action_se_downloading";
        } else
        {
            action = "action_downloading";
        }
        Intent intent = new Intent(action);
        intent.putExtra("message", "progress");
        intent.putExtra("data", progress);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Deletes first so the row's status-1 entry is gone before continueDownload checks
     * isDownloadingInProcess. Otherwise the failed item would block the queue. The broadcast still
     * carries the in-memory item even though its row no longer exists.
     */
    private void setDownloadFailureStatus(final RecomendedVideoResponse recomendedVideoResponse, String token)
    {
        {
            deleteFileById(recomendedVideoResponse.getId());
            continueDownload(token, recomendedVideoResponse.getListType());
            sendDownloadingBroadcast("0", recomendedVideoResponse);
        }
    }

    /**
     * Starts at most one download: the first row returned for this list type. It does this only
     * when the network is up and no row of that list type is in status 1. The LiveData returned by
     * downloadMedia is discarded here, and any exception is only logged.
     */
    public void continueDownload(String token, int listType)
    {
        try
        {
            if (NetworkManager.isNetworkAvailable(DAPApplication.getInstance()))
            {
                List<RecomendedVideoResponse> recomendedVideoResponses = getDownloadableFiles(listType);
                if (recomendedVideoResponses != null && !recomendedVideoResponses.isEmpty())
                {
                    if (!isDownloadingInProcess(listType))
                    {
                        downloadMedia(recomendedVideoResponses.get(0), token);
                    }
                }
            }
        } catch (Exception ex)
        {
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Removes the download directory and then the row. Both steps share one try, so if the first
     * throws, the row stays and the exception is only logged.
     */
    public void deleteFileById(String id)
    {
        try
        {
            AppFileManager appFileManager = new AppFileManager(DAPApplication.getInstance());
            appFileManager.deleteDownloadDirectory(id);
            AppDatabase.getAppDatabase().myDownloadsDao().deleteById(id);
        } catch (Exception e)
        {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * The finally block removes the other users' rows even if deleting one of their directories
     * throws partway through the loop.
     */
    public void deleteOtherUserData(String userId, Context mContext)
    {
        List<RecomendedVideoResponse> list = getMediaForOtherUsers(userId);
        try
        {
            for (RecomendedVideoResponse recomendedVideoResponse : list)
            {
                AppFileManager.getInstance(mContext).deleteDownloadDirectory(recomendedVideoResponse.getId());
            }
        } catch (Exception e)
        {
            LogManager.printStackTrace(e);
        } finally
        {
            AppDatabase.getAppDatabase().myDownloadsDao().deleteOtherUserData(userId);
        }
    }

    /**
     * setValue must run on the main thread, so callers have to invoke this method there. The
     * returned LiveData starts in the loading state around an empty DownloadMedia.
     */
    public LiveData<Resource<DownloadMedia>> downloadMedia(final RecomendedVideoResponse recomendedVideoResponse, final String token)
    {
        final MutableLiveData<Resource<DownloadMedia>> resourceLiveData = new MutableLiveData<>();
        final DownloadMedia downloadMedia = new DownloadMedia();
        resourceLiveData.setValue(Resource.<DownloadMedia>loading(downloadMedia));
        AppFileManager appFileManager = new AppFileManager(DAPApplication.getInstance().getApplicationContext());

        // The archive goes into a per-item directory named from the item id. The file name is the
        // last segment of the URL path, so a URL whose path ends in /media/lesson.zip is saved as
        // lesson.zip in that directory.
        final String path = appFileManager.getDownloadsPath(recomendedVideoResponse.getId());
        final Uri Download_Url = Uri.parse(recomendedVideoResponse.getDownloadUrl());
        final String zipfilename = Download_Url.getLastPathSegment();
        LogManager.d("dwonloading start", recomendedVideoResponse.getId() + "");

        // The lookup passes 0 as the list type, whatever the item's own list type is.
        RecomendedVideoResponse recomendedVideoResponse1 = getFileById(recomendedVideoResponse.getId(), 0);
        // status 6: already downloaded, only the extraction password is still missing
        if (recomendedVideoResponse1 != null && recomendedVideoResponse1.getDownloadStatus() == 6)
        {
            File zipFile = new File(path + File.separator + zipfilename);
            getPassword(recomendedVideoResponse1, token, zipFile, path);
        } else
        {
            // Callbacks below update the same item object that was passed in, then persist it. Its
            // in-memory status is what later ShareExpertise and broadcast calls read.
            fileAsync = new GetFileAsync(recomendedVideoResponse.getDownloadUrl(), path, zipfilename, new DownloadListener()
            {
                @Override
                public void downloadStarted()
                {

                    // Status 1 is what isDownloadingInProcess counts, so saving it here keeps
                    // continueDownload from starting a second download of this list type. The
                    // timestamp is stored in seconds.
                    recomendedVideoResponse.setDownloadStatus(1);
                    if (recomendedVideoResponse.getListType() == 1)
                    {
                        ShareExpertiseRepository.getInstance().updateDownloadStatus(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadStatus());
                    }
                    recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                    saveMediaInfo(recomendedVideoResponse);
                }

                // A length of zero or less is not stored. Then downloadedSize < length is false
                // for any non-negative size, so a download of unknown length is treated as
                // complete: 5,000 bytes against -1 goes to the password step. In that branch
                // nothing is saved before getPassword, so the row stays at status 1 until
                // extraction finishes or fails.
                @Override
                public void onDownloadComplete(Long downloadedSize, Long length)
                {
                    LogManager.d("dwonloading complete", length + ":  : " + downloadedSize);
                    recomendedVideoResponse.setDownloadedSize(downloadedSize);
                    if (length > 0)
                        recomendedVideoResponse.setContentLength(length);
                    // Example: 3,000,000 bytes received of 5,000,000 gives status 3 with the
                    // partial archive path saved, and equal sizes go on to extraction.
                    if (recomendedVideoResponse.getDownloadedSize() < length)
                    {
                        recomendedVideoResponse.setDownloadStatus(3);
                        recomendedVideoResponse.setFilePath(path + File.separator + zipfilename);
                        recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                        saveMediaInfo(recomendedVideoResponse);
                    } else
                    {
                        recomendedVideoResponse.setDownloadStatus(4);
                        File zipFile = new File(path + File.separator + zipfilename);
                        getPassword(recomendedVideoResponse, token, zipFile, path);
                    }


                }

                // updateMediaInfo decides between status 3 and 4 from the sizes, and it has to run
                // before the ShareExpertise call below, which mirrors the status it sets. If
                // length is zero or less, the item keeps whatever content length it already had
                // for that comparison.
                @Override
                public void onDownloadCancel(Long downloadedSize, Long length)
                {
                    recomendedVideoResponse.setDownloadedSize(downloadedSize);
                    if (length > 0)
                    {
                        recomendedVideoResponse.setTotalSize(String.valueOf(length));
                        recomendedVideoResponse.setContentLength(length);
                    }
                    recomendedVideoResponse.setFilePath(path + File.separator + zipfilename);
                    recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                    recomendedVideoResponse.setTitle(recomendedVideoResponse.getTitle());
                    updateMediaInfo(recomendedVideoResponse);
                    downloadMedia.setRecomendedVideoResponse(recomendedVideoResponse);
                    downloadMedia.setMyDownloadEntity(recomendedVideoResponse);
                    sendDownloadingBroadcast("5", recomendedVideoResponse);

                    if (recomendedVideoResponse.getListType() == 1)
                    {
                        ShareExpertiseRepository.getInstance().updateDownloadStatus(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadStatus());
                    }
                }


                @Override
                public void onDownloadError(int errorCode)
                {
                    String errorMsg = "";

                    // Codes 0 to 3 delete the files and row. Code 4 keeps them as status 3 and
                    // broadcasts "5" like a cancel. Any other code keeps them as status 3,
                    // broadcasts "0" and deletes nothing. No branch here starts the next queued item.
                    switch (errorCode)
                    {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            deleteFileById(recomendedVideoResponse.getId());
                            errorMsg = "Something went wrong!";
                            break;
                        case 4:
                            recomendedVideoResponse.setDownloadStatus(3);
                            updateDownloadStatus(recomendedVideoResponse, 3, recomendedVideoResponse.getListType());
                            errorMsg = "Network Interrupt!!!";
                            break;
                        default:
                            recomendedVideoResponse.setDownloadStatus(3);
                            updateDownloadStatus(recomendedVideoResponse, 3, recomendedVideoResponse.getListType());
                            errorMsg = "";
                            break;
                    }
                    LogManager.d("dwonloading error", errorMsg);
                    // For codes 0 to 3 the switch does not change the item's status, so the value
                    // mirrored here is whatever it already held, such as 1 from downloadStarted.
                    if (recomendedVideoResponse.getListType() == 1)
                    {
                        ShareExpertiseRepository.getInstance().updateDownloadStatus(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadStatus());
                    }
                    if (errorCode == 4)
                    {
                        sendDownloadingBroadcast("5", recomendedVideoResponse);
                    } else
                    {
                        sendDownloadingBroadcast("0", recomendedVideoResponse);
                    }

                }

                // Each progress value is broadcast first and then written to the row's stored
                // percentage, which the list adapter shows beside the downloading label.
                @Override
                public void publishProgress(int progressValue)
                {
                    sendDownloadingProgress(recomendedVideoResponse, progressValue);
                    //code to update progress
                    AppDatabase.getAppDatabase().myDownloadsDao().updateDownloadedPercentage(recomendedVideoResponse.getId(), progressValue, 0);

                }

            });

            // Runs on the shared thread pool, not AsyncTask's default serial executor, so the
            // download is not queued behind other AsyncTasks started with execute().
            fileAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
        return resourceLiveData;
    }


    public List<RecomendedVideoResponse> getAllUnsyncedScormJson()
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().getAllUnsyncedScormJson();
    }

    public int getDownloadStatus(String id, int listType)
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus(id, listType);
    }

    public List<RecomendedVideoResponse> getDownloadableFiles(int listType)
    {
        // Passes 4, the status written once a file is complete, to the DAO query along with the
        // list type.
        return AppDatabase.getAppDatabase().myDownloadsDao().getDownloadableFiles(4, listType);
    }

    public RecomendedVideoResponse getFileById(String id, int listType)
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().getFileById(id, listType);
    }

    public List<RecomendedVideoResponse> getMediaForOtherUsers(String userId)
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().getOtherUsersData(userId);
    }

    public LiveData<List<RecomendedVideoResponse>> getMediaFromDatabase(int listType)
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().getAllDownloads(listType);
    }

    public List<RecomendedVideoResponse> getOfflineDownloads(int listType)
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().getOfflineMedia(listType);
    }

    /**
     * The extraction path is taken only when the response is HTTP-successful, has a body and data,
     * and has status "1". Every other outcome, including a network failure, goes to
     * setDownloadFailureStatus, which deletes the archive directory and row, moves the queue on
     * and broadcasts "0".
     */
    public void getPassword(final RecomendedVideoResponse recomendedVideoResponse, final String token, final File zipPath, final String desPath)
    {
        Call<GenericResponse<ZipExtractionInfo>> getPasswordRepositoryCall = ApiServiceManager.getPassword(recomendedVideoResponse.getId(), token);
        WebServiceCallBack<GenericResponse<ZipExtractionInfo>> webServiceCallBack = new WebServiceCallBack<>();
        webServiceCallBack.call(getPasswordRepositoryCall, new Callback<GenericResponse<ZipExtractionInfo>>()
        {
            @Override
            public void onFailure(Call<GenericResponse<ZipExtractionInfo>> call, Throwable t)
            {
                setDownloadFailureStatus(recomendedVideoResponse, token);
            }

            @Override
            public void onResponse(Call<GenericResponse<ZipExtractionInfo>> call, Response<GenericResponse<ZipExtractionInfo>> response)
            {
                if (response.isSuccessful())
                {
                    final GenericResponse<ZipExtractionInfo> genericResponse = response.body();
                    if (genericResponse != null)
                    {
                        final ZipExtractionInfo resObj = genericResponse.getData();
                        if (resObj != null)
                        {
                            if (genericResponse.getStatus().equalsIgnoreCase("1"))
                            {
                                // Extraction runs in doInBackground off the main thread.
                                // onPostExecute then runs on the main thread, where the database
                                // writes, broadcasts and the next download are started.
                                new AsyncTask<String, Void, String>()
                                {
                                    @Override
                                    protected String doInBackground(String... strings)
                                    {
                                        String path = ZipUtility.extractMedia(zipPath, desPath, resObj.getPass());
                                        String source = recomendedVideoResponse.getSource();
                                        if (!source.isEmpty())
                                        {
                                            if (source.equalsIgnoreCase("SCORM"))
                                            {
                                            }
                                        }
                                        return path;
                                    }

                                    @Override
                                    protected void onPostExecute(String pat)
                                    {
                                        super.onPostExecute(pat);
                                        try
                                        {
                                            // A null or empty path from extraction falls through
                                            // to the failure handling below, the same as a
                                            // rejected password response.
                                            if (pat != null)
                                            {
                                                if (!pat.isEmpty())
                                                {
                                                    recomendedVideoResponse.setFilePath(pat);
                                                    recomendedVideoResponse.setDownloadStatus(4);

                                                    // For video and pdf sources this extends the stored
                                                    // path from the extraction directory to the first
                                                    // file inside it, before the row is saved.
                                                    setFilePath(recomendedVideoResponse);

                                                    recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                                                    saveMediaInfo(recomendedVideoResponse);
                                                    sendDownloadingBroadcast("1", recomendedVideoResponse);
                                                    if (recomendedVideoResponse.getListType() == 1)
                                                    {
                                                        ShareExpertiseRepository.getInstance().updateDownloadStatus(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadStatus());
                                                    }
                                                    // Moves the queue on only after the row is saved as
                                                    // status 4. That way the status-1 entry for this
                                                    // item is gone when isDownloadingInProcess checks.
                                                    continueDownload(token, recomendedVideoResponse.getListType());
                                                    return;
                                                }
                                            }
                                            setDownloadFailureStatus(recomendedVideoResponse, token);
                                        } catch (Exception e)
                                        {
                                            LogManager.printStackTrace(e);
                                        }
                                    }
                                }.execute();
                            } else
                            {
                                setDownloadFailureStatus(recomendedVideoResponse, token);
                            }
                        } else
                        {
                            setDownloadFailureStatus(recomendedVideoResponse, token);
                        }
                    } else
                    {
                        setDownloadFailureStatus(recomendedVideoResponse, token);
                    }
                } else
                {
                    setDownloadFailureStatus(recomendedVideoResponse, token);
                }
            }
        });

    }

    public String getScormJsonByVideoId(String id)
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().getScormJsonByVideoId(id);
    }

    /**
     * True when any row of this list type is in status 1. A null or empty result counts as idle.
     */
    public boolean isDownloadingInProcess(int listType)
    {
        List<RecomendedVideoResponse> myDownloadEntities = AppDatabase.getAppDatabase().myDownloadsDao().getFilesByStatus(1, listType);
        return myDownloadEntities != null && !myDownloadEntities.isEmpty();
    }

    public void saveMediaInfo(RecomendedVideoResponse recomendedVideoResponse)
    {
        AppDatabase.getAppDatabase().myDownloadsDao().saveDownloadFile(recomendedVideoResponse);
    }

    /**
     * Only sources equal to "video" or "pdf", ignoring case, are changed: a directory path such as
     * .../42 holding clip.mp4 becomes .../42/clip.mp4. Other sources keep the directory path. The
     * same object is returned after being changed in place.
     */
    public RecomendedVideoResponse setFilePath(RecomendedVideoResponse recomendedVideoResponse)
    {

        if (recomendedVideoResponse.getSource().equalsIgnoreCase("video") || recomendedVideoResponse.getSource().equalsIgnoreCase("pdf"))
        {
            String filepath = recomendedVideoResponse.getFilePath();
            File file1 = new File(filepath);
            // listFiles gives no guaranteed order, so "first" means whichever entry the file
            // system lists first.
            File[] files = file1.listFiles();

            if (files.length > 0)
            {
                String name = files[0].getName();
                recomendedVideoResponse.setFilePath(recomendedVideoResponse.getFilePath() + File.separator + name);
            }
        }
        return recomendedVideoResponse;
    }

    /**
     * Cancels only the task stored in fileAsync, and any exception from cancel is logged.
     */
    public void stopDownload()
    {
        if (fileAsync != null)
        {
            try
            {
                fileAsync.cancel(true);
            } catch (Exception ex)
            {
                LogManager.printStackTrace(ex);
            }
        }
    }

    public int updateDownloadStatus(RecomendedVideoResponse recomendedVideoResponse, int status, int listType)
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().updateDownloadStatus(recomendedVideoResponse.getId(), status, listType);
    }

    /**
     * The downloaded size is written first, then the status is chosen by comparing it with the
     * content length: 3,000,000 of 5,000,000 gives 3, equal values give 4. The chosen status is
     * set on the item and written to its row.
     */
    public void updateMediaInfo(RecomendedVideoResponse recomendedVideoResponse)
    {
        AppDatabase.getAppDatabase().myDownloadsDao().updateDownloadedSize(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadedSize(), 0);
        if (recomendedVideoResponse.getDownloadedSize() < Long.valueOf(recomendedVideoResponse.getContentLength()))
        {

            recomendedVideoResponse.setDownloadStatus(3); // partially downloaded
        } else
        {
            recomendedVideoResponse.setDownloadStatus(4); // fully downloaded
        }
        updateDownloadStatus(recomendedVideoResponse, recomendedVideoResponse.getDownloadStatus(), recomendedVideoResponse.getListType());
    }

    public int updateScormJson(String videoId, String json)
    {
        return AppDatabase.getAppDatabase().myDownloadsDao().updateScormJSON(videoId, json);
    }

    /**
     * Makes two DAO calls with the same first two arguments. They differ only in the last one, 0
     * and then 1.
     */
    public void updateStatus()
    {
        AppDatabase.getAppDatabase().myDownloadsDao().updateStatus(1, 2, 0);
        AppDatabase.getAppDatabase().myDownloadsDao().updateStatus(1, 2, 1);
    }


}
