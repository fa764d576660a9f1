/*
 * Shows a list of video history entries as RecyclerView rows. Each row gets the title, a formatted
 * launch date when one is set and a thumbnail chosen by the entry's source type. A tap on the card
 * hands the entry to the listener. onCreateViewHolder inflates the row layout and HistoryHolder
 * looks up its views once, then onBindViewHolder fills those views for a position. The adapter
 * reads the list given to its constructor directly, so getItemCount and the click handler see the
 * caller's list as it is at that moment. Each binding step has its own try/catch, so a failure in
 * the title, date or image step is logged and the other steps still run.
 */
package com.calrilin.myhistory.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calrilin.R;
import com.calrilin.home.VideoListItemListener;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.utils.DateUtils;
import com.calrilin.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryListAdapter extends RecyclerView.Adapter<MyHistoryListAdapter.HistoryHolder> {

    /**
     * The empty list is replaced in the constructor, and the field then holds the same reference
     * the caller passed.
     */
    private List<RecomendedVideoResponse> myHistoryResponseList = new ArrayList<>();
    /**
     * Receives the tapped entry; onClick catches any exception, so a null listener ends in a log
     * entry rather than a crash.
     */
    private VideoListItemListener videoListItemListener;
    /**
     * Used for the Glide requests and the drawable lookups in onBindViewHolder.
     */
    private Context context;

    public MyHistoryListAdapter(Context context,
                                List<RecomendedVideoResponse> list, VideoListItemListener videoListItemListener) {
        this.context = context;
        this.myHistoryResponseList = list;
        this.videoListItemListener = videoListItemListener;
    }

    @Override
    public int getItemCount() {
        return myHistoryResponseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final HistoryHolder holder, final int pos) {
        // This lookup sits outside every try block, so an index outside the list throws to the
        // RecyclerView.
        RecomendedVideoResponse response = myHistoryResponseList.get(pos);

        try {
            holder.nameText.setText(response.getTitle());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {

            long launchTime = response.getLaunchTime();
            // A launch time of zero or less counts as unset; INVISIBLE rather than GONE keeps the
            // date's space in the row layout.
            if (launchTime > 0) {

                holder.launchDate.setVisibility(View.VISIBLE);
                holder.launchDate.setText(DateUtils.getFormattedTime(launchTime));
            } else {
                holder.launchDate.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            // With a null or empty source no branch runs, so the image view and progress bar keep
            // the state they had from an earlier bind of this holder.
            if (response.getSource() != null && !response.getSource().isEmpty()) {

                // Matching ignores case, so "VIDEO" or "Scorm" also land here; these two are the
                // only sources that load a remote image, from getImgDefault.
                if (response.getSource().equalsIgnoreCase("video")
                        || response.getSource().equalsIgnoreCase("SCORM")) {
                    // Shown before the request starts; both listener callbacks hide it again.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(response.getImgDefault());

                    // Hide the progress bar once the thumbnail has loaded or failed
                    requestBuilder.addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            // Returning false leaves the failure to Glide's normal handling
                            // instead of marking it as consumed.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            // False here lets Glide still set the loaded drawable into the image
                            // view.
                            return false;
                        }
                    });
                    // into starts the request and ties it to this image view, replacing any
                    // earlier request Glide had on the same view.
                    requestBuilder.into(holder.customImage);

                } else if (response.getSource().equalsIgnoreCase("pdf")) {
                    holder.progressBar.setVisibility(View.GONE);
                    // The bundled icon also goes through Glide, so it replaces a pending remote
                    // load left on a recycled view; no spinner is needed for a local drawable.
                    Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_pdf)).into(holder.customImage);
                } else if (response.getSource().equalsIgnoreCase("html")) {
                    holder.progressBar.setVisibility(View.GONE);
                    Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_html)).into(holder.customImage);
                } else {
                    // Any other source only hides the progress bar and leaves the image as it was.
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }


        // A new listener is set on each bind and captures the position this bind was called with.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the entry from the list again at click time, so it returns whatever
                    // the list holds at that captured index.
                    videoListItemListener.onItemClicked(myHistoryResponseList.get(pos));
                } catch (Exception e) {

                    LogManager.printStackTrace(e);
                }
            }
        });
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_my_history, viewGroup, false);
        return new HistoryHolder(view);
    }

    /**
     * Non-static inner class that keeps the row's views, found once when the holder is created.
     */
    class HistoryHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView sizeText;
        ImageView customImage;
        TextView launchDate;
        CardView cardView;
        ProgressBar progressBar;

        HistoryHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.nameText);
            sizeText = view.findViewById(R.id.sizeTxt);
            customImage = view.findViewById(R.id.customImage);
            launchDate = view.findViewById(R.id.launchDate);
            // The card that onBindViewHolder wires to the item listener.
            cardView = view.findViewById(R.id.myHistoryCardView);
            progressBar = view.findViewById(R.id.progress);
        }
    }
}
