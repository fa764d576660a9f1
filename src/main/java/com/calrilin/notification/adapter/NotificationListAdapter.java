/*
 * Binds a list of notification records into RecyclerView rows. onCreateViewHolder inflates the row
 * layout, and NotificationHolder looks up its views once. onBindViewHolder then fills the
 * read-state background, image, title, description, id tag, click handler and time for each
 * position. The constructor keeps the caller's list itself, so the caller must keep it non-null
 * and notify the adapter after changing it. Each binding step sits in its own try/catch, so a
 * failure in one field is logged and the rest of the row is still bound.
 */
package com.calrilin.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.R;
import com.calrilin.interfaces.NotificationAdapterClickListener;
import com.calrilin.notification.model.NotificationResponse;
import com.calrilin.utils.DateUtils;
import com.calrilin.utils.LogManager;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationHolder> {

    private Context mContext;
    /**
     * The caller's list, read directly by getItemCount and onBindViewHolder; size and order come
     * straight from it.
     */
    private List<NotificationResponse> mList;
    /**
     * May be null; the click handler checks it before each call, so a null listener just makes
     * rows do nothing on tap.
     */
    private NotificationAdapterClickListener mListener;

    public NotificationListAdapter(Context mContext, List<NotificationResponse> list, NotificationAdapterClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mList = list;
    }


    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        // Final so the anonymous click listener can capture it; each bind gives the row a listener
        // tied to its own record.
        final NotificationResponse data = mList.get(position);

        try {
            // Only "read", in any letter case, gives white; any other value, even empty, gives
            // colorSecondary. A null isRead throws here, and the catch leaves whatever background
            // the recycled view already had.
            if (data.getIsRead().equalsIgnoreCase("read")) {
                holder.notificationParentLayout.setBackgroundResource(R.color.white);
            } else {
                holder.notificationParentLayout.setBackgroundResource(R.color.colorSecondary);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            if (data.getImage() != null && !data.getImage().isEmpty()) {
                // Glide shows the placeholder while loading and again if the load fails; the
                // override size is the view's size at bind time.
                Glide.with(mContext).load(data.getImage())
                        .apply(new RequestOptions().override(holder.img.getWidth(), holder.img.getHeight()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into(holder.img);
            } else {
                // Clearing cancels any pending load on this recycled view, so an image requested
                // for an earlier row cannot land here after the placeholder is set.
                Glide.with(mContext).clear(holder.img);
                holder.img.setImageResource(R.drawable.ic_placeholder);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            holder.nameText.setText(data.getNotificationSubject());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            // Null or empty text still sets "", so a recycled view never keeps the previous row's
            // description.
            if (data != null && data.getNotificationDesc() != null && !data.getNotificationDesc().isEmpty()) {
                holder.desc.setText(data.getNotificationDesc());
            } else {
                holder.desc.setText("");
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            // Stores the notification id on the row view, where it can be read back from the view.
            holder.notificationParentLayout.setTag(data.getNotificationId());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            // Each bind replaces the listener the recycled view held before, so a tap always
            // reports the record now bound.
            holder.notificationParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(data);
                    }
                }
            });
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            String notiDateTime = data.getNotificationDateTime();
            // Expects a numeric string; for example "abc" parses to 0 and "-5" gives -5, and both
            // fall into the empty-text branch because only values above 0 are formatted.
            if (notiDateTime != null && !notiDateTime.isEmpty()) {
                long dateInMillis = getDateInLong(notiDateTime);
                if (dateInMillis > 0) {
                    String formattedTime = DateUtils.getFormattedTime(dateInMillis);
                    holder.date.setText(formattedTime);
                } else {
                    holder.date.setText("");
                }
            } else {
                holder.date.setText("");
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Parses the string as a long and returns 0 when parsing fails, so 0 means "no usable time" to
     * the caller, and a real value of 0 is also shown blank.
     */
    private long getDateInLong(String notiDateTime) {
        long dateInMillis = 0;
        try {
            dateInMillis = Long.parseLong(notiDateTime);
        } catch (NumberFormatException e) {
            LogManager.printStackTrace(e);
        }
        return dateInMillis;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the count is read live on each call.
        return mList.size();
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification, parent, false);
        return new NotificationHolder(view);
    }

    public static class NotificationHolder extends RecyclerView.ViewHolder {

        TextView nameText, desc, date;
        ImageView img;
        CardView cardParent;
        View notificationParentLayout;

        /**
         * Looks up each child view once per holder, so binding reuses these references instead of
         * searching the row again.
         */
        NotificationHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvNotificationTitle);
            notificationParentLayout = view.findViewById(R.id.notificationParentLayout);
            desc = view.findViewById(R.id.tvDescription);
            img = view.findViewById(R.id.imgNotiIcon);
            date = view.findViewById(R.id.tvDate);
            cardParent = view.findViewById(R.id.cardParent);
        }
    }
}
