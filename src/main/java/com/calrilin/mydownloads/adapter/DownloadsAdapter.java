/*
 * Shows the saved download list in a RecyclerView, one row per item, with title, size, date,
 * optional duration, a status line and a thumbnail loaded by Glide. The play and checkbox
 * listeners come in through the constructor and are attached once, when each holder is created.
 * Every row uses the same two listener instances, so each bind stores the item's position as the
 * tag on the row layout and on the checkbox. A listener reads that tag to find which item was
 * clicked.
 */
package com.calrilin.mydownloads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.DateUtils;

import java.util.List;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadsHolder>
{
    private LayoutInflater inflater;

    /**
     * Kept by reference, not copied, and getItemCount reads its size on each call, so whoever owns
     * the list must notify the adapter after changing it.
     */
    private List<RecomendedVideoResponse> myDownloadEntities;

    /**
     * Each listener is shared by all rows, so it can tell rows apart only by the position tag set
     * in onBindViewHolder.
     */
    private View.OnClickListener playListener, checkBoxListener;

    private final Context mContext;

    public DownloadsAdapter(Context mContext, List<RecomendedVideoResponse> myDownloadEntities, View.OnClickListener playListener, View.OnClickListener checkBoxListener)
    {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.myDownloadEntities = myDownloadEntities;
        this.playListener = playListener;
        this.checkBoxListener = checkBoxListener;
    }

    /**
     * Uses decimal units with truncating integer division: 2,500,000 bytes gives "2 MB", 1,500
     * gives "1 KB", and 999 or 0 falls through to plain bytes ("999 B", "0 B").
     */
    private String getSize(long size)
    {
        long mb = size / 1000 / 1000;

        String folderSize;

        long kb = size / 1000;
        if (mb >= 1)
        {
            folderSize = mb + " MB";
        } else if (kb >= 1)
        {
            folderSize = kb + " " + "KB";
        } else
        {
            folderSize = size + " B";
        }
        return folderSize;
    }

    @Override
    public int getItemCount()
    {
        return myDownloadEntities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadsHolder holder, int position)
    {
        RecomendedVideoResponse recomendedVideoResponse = myDownloadEntities.get(position);

        holder.nameText.setText(recomendedVideoResponse.getTitle());


        holder.sizeText.setText(getSize(recomendedVideoResponse.getDownloadedSize()));
        holder.videoDate.setText(DateUtils.getFormattedTime(recomendedVideoResponse.getTimeStamp()));

        // Holders are recycled, so the tags are set again on every bind to point at the position
        // this holder now shows.
        holder.downloadedVideoLayout.setTag(position);
        holder.chkBox.setTag(position);
        // A duration that is null, empty or the string "0" hides the field instead of showing an
        // empty or zero label.
        if (recomendedVideoResponse.getVideoDuration() != null && !recomendedVideoResponse.getVideoDuration().isEmpty() && !recomendedVideoResponse.getVideoDuration().equalsIgnoreCase("0"))
        {
            holder.duration.setText(recomendedVideoResponse.getVideoDuration());
            holder.duration.setVisibility(View.VISIBLE);
        } else
        {
            holder.duration.setVisibility(View.GONE);
        }

        // Unlike the repository's source checks, this comparison is case-sensitive.
        if (recomendedVideoResponse.getSource() != null && recomendedVideoResponse.getSource().equals("SCORM"))
        {
            //set the background color for icon/img part to the secondary color in case of SCORM files.
            holder.viewLeft.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorSecondary));
        } else
        {
            //set the background color for icon/img part to WHITE in case of non-SCORM files.
            holder.viewLeft.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }

        /** setting checkbox from the item's checked state*/
        holder.chkBox.setChecked(myDownloadEntities.get(position).isCheck());

        // Status 4 is drawn fully opaque with the size shown, and every other status is dimmed to
        // 0.5 with the size hidden. Both branches set the same properties because a recycled
        // holder would otherwise keep the look of the item it showed before.
        if (myDownloadEntities.get(position).getDownloadStatus() == 4)
        {
            holder.tvDownloadStatus.setVisibility(View.GONE); //make download status invisible
            holder.sizeText.setVisibility(View.VISIBLE);
            holder.videoDate.setAlpha(1.0f);
            holder.nameText.setAlpha(1.0f);
            holder.img.setAlpha(1.0f);
        } else
        {
            holder.tvDownloadStatus.setVisibility(View.VISIBLE); //make download status visible

            // Only status 1 shows the downloading text plus a percentage. For example, 37 becomes
            // the downloading label followed by " 37%". Any other status that is not 4 shows the
            // pending label and colour.
            if (myDownloadEntities.get(position).getDownloadStatus() == 1)
            {
                StringBuilder downloadStatus = new StringBuilder(AppUtils.getStringResource(DAPApplication.getStringByKey("downloading..."), mContext.getString(R.string.downloading_status)));
                downloadStatus.append(" ").append(myDownloadEntities.get(position).getDownloadedPercentage()).append("%");
                holder.tvDownloadStatus.setText(downloadStatus);
                holder.tvDownloadStatus.setTextColor(mContext.getResources().getColor(R.color.downloading));
            } else
            {
                String downloadStatus = AppUtils.getStringResource(DAPApplication.getStringByKey("pending..."),mContext.getString(R.string.pending_status));
                holder.tvDownloadStatus.setText(downloadStatus);
                holder.tvDownloadStatus.setTextColor(mContext.getResources().getColor(R.color.pending));
            }

            holder.sizeText.setVisibility(View.GONE); //make file size invisible
            holder.videoDate.setAlpha(0.5f);
            holder.nameText.setAlpha(0.5f);
            holder.img.setAlpha(0.5f);
        }

        // The placeholder is also the error image, so a failed or missing thumbnail looks the same
        // as one that is still loading.
        RequestOptions requestOptions = new RequestOptions()
                .override(holder.img.getWidth(), holder.img.getHeight())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);


        Glide.with(mContext).load(myDownloadEntities.get(position).getImgDefault()).apply(requestOptions).into(holder.img);
    }

    @NonNull
    @Override
    public DownloadsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = inflater.inflate(R.layout.downloads_model, parent, false);
        return new DownloadsHolder(view);
    }

    /**
     * Non-static so it can read the adapter's listener fields. Attaching the listeners here,
     * rather than on each bind, relies on the position tags to tell rows apart.
     */
    class DownloadsHolder extends RecyclerView.ViewHolder
    {

        TextView nameText, sizeText, duration, videoDate, tvDownloadStatus;
        LinearLayout downloadedVideoLayout;
        ImageView img;
        ProgressBar progressBar;
        CheckBox chkBox;
        View viewLeft;

        DownloadsHolder(View itemView)
        {
            super(itemView);

            nameText = itemView.findViewById(R.id.nameText);
            duration = itemView.findViewById(R.id.duration);
            sizeText = itemView.findViewById(R.id.sizeTxt);
            viewLeft = itemView.findViewById(R.id.viewLeft);
            tvDownloadStatus = itemView.findViewById(R.id.tvDownloadedStatus);
            videoDate = itemView.findViewById(R.id.videoDate);
            img = itemView.findViewById(R.id.customImage);
            chkBox = itemView.findViewById(R.id.chkBox);
            progressBar = itemView.findViewById(R.id.progress);

            downloadedVideoLayout = itemView.findViewById(R.id.downloadedVideoLayout);
            downloadedVideoLayout.setOnClickListener(playListener);
            chkBox.setOnClickListener(checkBoxListener);
        }
    }

}
