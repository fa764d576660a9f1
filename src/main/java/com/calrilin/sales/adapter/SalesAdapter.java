/*
 * Binds a list of SalesResponse items into RecyclerView rows inflated from sales_list_item. Each
 * row shows a category image loaded with Glide and a title built from the category name and course
 * count. Clicks on the row's parent layout are forwarded to the listener given to the constructor.
 * The list is kept by reference and not copied, so a caller that changes it must notify the
 * adapter itself.
 */
package com.calrilin.sales.adapter;

import android.content.Context;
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
import com.calrilin.sales.interfaces.SalesListItemListener;
import com.calrilin.sales.model.SalesResponse;
import com.calrilin.utils.LogManager;

import java.util.List;

public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.MyViewHolder> {

    /**
     * Shared with the caller, so additions or removals made elsewhere show up on the next rebind;
     * a null list makes getItemCount throw.
     */
    private List<SalesResponse> mList;
    private Context mContext;
    /**
     * Receives the bound SalesResponse whenever a row is tapped.
     */
    SalesListItemListener mListener;

    public SalesAdapter(Context context, List<SalesResponse> list, SalesListItemListener lis) {
        this.mContext = context;
        this.mList = list;
        this.mListener = lis;
    }

    @Override
    public int getItemCount() {

        int size = mList.size();

        return size;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null entry binds nothing at all, so a recycled holder keeps whatever it showed last.
        final SalesResponse item = mList.get(position);
        if (item != null) {

            // Each field is bound in its own try. An exception here still lets the title and
            // click binding below run.
            try {
                // A null or empty image path skips the load and shows the placeholder instead.
                if (item.getCategoryImg() != null && !item.getCategoryImg().isEmpty()) {

                    // The placeholder is shown while the image loads and again if the load fails.
                    Glide. with (mContext)
                            .load (item.getCategoryImg())
                            .apply (
                                    new RequestOptions ()

                                            .override (holder.image.getWidth (), holder.image.getHeight ())
                                            .placeholder (R.drawable.ic_placeholder)
                                            .error (R.drawable.ic_placeholder)

                            )

                            .into (holder.image);

                } else {
                    // Clearing cancels any pending Glide request left on a recycled holder, so an
                    // earlier row's image cannot land over the placeholder.
                    Glide.with(mContext).clear(holder.image);
                    holder.image.setImageResource(R.drawable.ic_placeholder);
                }
            } catch (Exception ex) {
                LogManager.printStackTrace (ex);
            }


            try {
                if (item.getCategoryName() != null && !item.getCategoryName().isEmpty()) {
                    holder.title.setText(item.getCategoryName());
                }
            } catch (Exception ex) {
                LogManager.printStackTrace (ex);
            }


            // This block overwrites the title set above with the name plus the course count, for
            // example name "Math" and count "12" give "Math (12)", and no name gives " (12)". A
            // null count throws here, is caught, and leaves the plain name.
            try {
                if (item != null && !item.getTotalCourses().isEmpty()) {
                    String video_number = "0";
                    if (!item.getTotalCourses().isEmpty())
                    {
                        video_number = item.getTotalCourses();
                    }

                    String video = "";
                    if (item.getCategoryName() != null && !item.getCategoryName().isEmpty()) {
                        video = (item.getCategoryName() + " (" + video_number + ")");
                    } else {
                        video = (" (" + video_number + ")");
                    }
                    holder.title.setText(video);
                }
            } catch (Exception ex) {
                LogManager.printStackTrace (ex);
            }

            try {

                // The listener is set again on every bind so that a recycled row reports its
                // current item and not the one it was first bound to.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mListener.onItemClicked(item);

                    }
                });


            } catch (Exception ex) {
                LogManager.printStackTrace (ex);
            }


        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to its parent here, because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sales_list_item, parent, false);

        return new MyViewHolder(v);
    }

    /**
     * Looks up the row's child views once per holder, so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout parent;
        ImageView image;
        ProgressBar progressBar;

        MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.img_icons);
            parent = view.findViewById(R.id.parent);
            progressBar = view.findViewById(R.id.progress);
        }
    }
}
