/*
 * Binds a list of share-expertise video records into RecyclerView rows that show title, size,
 * duration, date, a download status and a thumbnail. During binding, each row's download status is
 * queried from DownloadsRepository. The upload status then picks between a thumbnail made from the
 * local file with an uploading label, or a remote image loaded by Glide with an optional share
 * button. Taps on the share button and on the row are passed to the ShareExpertiseEventsListener
 * with the bound entity. A connectivity flag, set through isNetworkConnected or notifyAdapter,
 * decides whether the status text is visible.
 */
package com.calrilin.shareexpertise.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.shareexpertise.viewmodel.ShareExpertiseEventsListener;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.DateUtils;
import com.calrilin.utils.LogManager;

import java.io.File;
import java.util.List;

public class ShareVideoListAdapter extends RecyclerView.Adapter<ShareVideoListAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to the list appear only after it notifies the
     * adapter.
     */
    private List<ShareExpertiseEntity> videoList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts true, so status text is visible until a caller reports no connection.
     */
    private boolean isConnected=true;
    private ShareExpertiseEventsListener shareExpertiseEventsListener;
    /**
     * Looks up each row's child views once when the row is inflated, so binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView videoImage,deleteVideo;
        TextView videoName,videoSize,videoStatus,videoDate,videoDuration,shareVideo,btnUploading;
        RelativeLayout shareListLayout;
        ProgressBar progressBar;
        ViewHolder(View view){
            super(view);
            videoImage = view.findViewById(R.id.videoImage);
            videoName = view.findViewById(R.id.videoName);
            videoSize = view.findViewById(R.id.videoSize);
            videoDuration = view.findViewById(R.id.videoDuration);
            videoDate = view.findViewById(R.id.videoDate);
            videoStatus = view.findViewById(R.id.videoStatus);
            shareVideo = view.findViewById(R.id.shareVideo);
            btnUploading = view.findViewById(R.id.btnUploading);
            shareListLayout = view.findViewById(R.id.downloadedVideoLayout);
            progressBar= view.findViewById(R.id.progress);
        }
    }

    public ShareVideoListAdapter( Context mContext, List<ShareExpertiseEntity> videoCatalogList,ShareExpertiseEventsListener shareExpertiseEventsListener) {
        this.videoList = videoCatalogList;
        this.mContext = mContext;
        // The inflater is taken once from the given context and used for every row.
        this.inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.shareExpertiseEventsListener=shareExpertiseEventsListener;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.share_video_list_item,parent, false);
        return new ViewHolder(itemView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( final ShareVideoListAdapter.ViewHolder holder, int position) {
        // Declared final so the click listeners below capture the entity bound at this position.
        final ShareExpertiseEntity recomendedVideoResponse = videoList.get(position);
        holder.videoName.setText(recomendedVideoResponse.getTitle());
        holder.videoSize.setText(recomendedVideoResponse.getTotalSize());
        // getDisplayStatus also sets the status text color as a side effect, which is why it takes
        // the holder.
        holder.videoStatus.setText(getDisplayStatus(recomendedVideoResponse,holder));
        holder.videoDuration.setText(recomendedVideoResponse.getVideoDuration());

        holder.btnUploading.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("uploading…"), mContext.getString(R.string.uploading)));
        holder.shareVideo.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("share"), mContext.getString(R.string.share)));

        // Rows are recycled, so visibility is set on both branches rather than only when hidden.
        if(isConnected)
            holder.videoStatus.setVisibility(View.VISIBLE);
        else holder.videoStatus.setVisibility(View.GONE);

        // A timestamp of zero or less shows an empty date, which clears any text left by a
        // recycled row.
        long dateRes = recomendedVideoResponse.getTm();
        if(dateRes > 0) {
            holder.videoDate.setText(DateUtils.getFormattedTime(dateRes));
        }
        else
            holder.videoDate.setText("");


        holder.shareVideo.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                shareExpertiseEventsListener.shareVideo(recomendedVideoResponse);
            }
        });
        holder.shareListLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                shareExpertiseEventsListener.onitemClick(recomendedVideoResponse);
            }
        });

        // Upload status 2 hides the share button, shows the uploading label and builds a MINI_KIND
        // thumbnail from the local file during binding.
        if (recomendedVideoResponse.getUploadedStatus() == 2) {
            holder.shareVideo.setVisibility(View.GONE);
            holder.btnUploading.setVisibility(View.VISIBLE);

            Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(recomendedVideoResponse.getFilePath(), MediaStore.Video.Thumbnails.MINI_KIND);
            BitmapDrawable ob = new BitmapDrawable(bmThumbnail);
            holder.videoImage.setImageBitmap(ob.getBitmap());

        }
        else {
            // Share is shown only when isShared is non-null and equals "false" ignoring case:
            // "FALSE" shows it, while "true" or null hides it.
            if (recomendedVideoResponse.getIsShared()!=null && "false".equalsIgnoreCase(recomendedVideoResponse.getIsShared()))
                holder.shareVideo.setVisibility(View.VISIBLE);
            else holder.shareVideo.setVisibility(View.GONE);
            holder.btnUploading.setVisibility(View.GONE);

            try {
                // A load starts only for a non-null image reference, sized to the view's current
                // width and height, with a placeholder while loading and on error; any exception
                // is logged and the row still binds.
                if (recomendedVideoResponse.getImgDefault() != null) {
                    Glide.with(mContext).load(recomendedVideoResponse.getImgDefault()).apply(new RequestOptions().override(holder.videoImage.getWidth(), holder.videoImage.getHeight()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into(holder.videoImage);
                }
            }catch (Exception e){
                LogManager.printStackTrace(e);
            }
        }

    }

    @SuppressLint("ResourceAsColor")
    private String getDisplayStatus(ShareExpertiseEntity recomendedVideoResponse, ViewHolder holder) {
        String status = "";
        try {
        // Looks the entity up by its id with 1 as the second argument. Any other code leaves the
        // text color unchanged and returns an empty string, and any exception is logged with the
        // same empty result.
        int videoStatus = DownloadsRepository.getInstance().getDownloadStatus(recomendedVideoResponse.getId(), 1);
        // 1 = downloading, 3 = pending, 4 = downloaded
        switch (videoStatus) {
            case 1:
                holder.videoStatus.setTextColor(mContext.getResources().getColor(R.color.downloading));
                status = AppUtils.getStringResource(DAPApplication.getStringByKey("downloading..."), mContext.getString(R.string.downloading_status));
                break;
            case 3:
                holder.videoStatus.setTextColor(mContext.getResources().getColor(R.color.pending));
                status = AppUtils.getStringResource(DAPApplication.getStringByKey("pending..."), mContext.getString(R.string.pending_status));
                break;
            case 4:
                holder.videoStatus.setTextColor(mContext.getResources().getColor(R.color.downloaded));
                status = AppUtils.getStringResource(DAPApplication.getStringByKey("download"), mContext.getString(R.string.downloaded));
                break;
            default:
                break;
        }
        }catch (Exception e){
            LogManager.printStackTrace(e);
        }

    return status;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Uses integer division, so values are cut down: 1,900,000 bytes gives 1855 KB and then "1
     * MB"; 2048 bytes gives "2 KB"; 500 bytes gives "500 B". File.length is 0 for a missing file,
     * giving "0 B", and a null path returns a single space.
     */
    public  String getVideoSize(String path)
    {
        if(path!=null){

            File file = new File(path);
            long size = file.length();
            long fileSize = size/1024;
            long sizeMB=fileSize/1024;
            if(sizeMB>=1){
                return sizeMB + " MB";
            }else if (fileSize>=1){
                return fileSize + " KB";
            }else {
                return size + " B";
            }
        }

        return " ";
    }

    /**
     * Only stores the flag; rows already shown keep their status visibility until they are bound
     * again.
     */
    public void isNetworkConnected(boolean isNetworkConnected) {
        this.isConnected = isNetworkConnected;

    }

    /**
     * Stores the flag and rebinds every row, so status visibility changes at once.
     */
    public void notifyAdapter(boolean isNetworkConnected) {
        this.isConnected = isNetworkConnected;
        notifyDataSetChanged();

    }
}
