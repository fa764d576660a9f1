/*
 * Builds progress rows for a RecyclerView from the same leaderboard_list_item layout, with a
 * holder that caches the row's views. Binding shows the zero-based position as text, places a
 * circle-cropped silhouette drawable via Glide, and shades the card by position. Every resource
 * and Glide call uses the constructor's context, which therefore must not be null once binding
 * starts.
 */
package com.calrilin.journeyinduction.adapter;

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
import com.calrilin.home.model.RecomendedVideoResponse;

import java.util.List;

public class ProgressListAdapter extends RecyclerView.Adapter<ProgressListAdapter.MyViewHolder> {

    private Context mContext;
    private List<RecomendedVideoResponse> mList;

    public ProgressListAdapter(Context context, List<RecomendedVideoResponse> list) {
        mContext = context;
        mList = list;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCount;
        TextView tvName;
        TextView tvCoins;
        ImageView imgProfilePic;
        ImageView imgChallange;
        CardView cardView;

        MyViewHolder(View itemView) {
            super(itemView);

            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvCoins = (TextView) itemView.findViewById(R.id.tvCoins);
            imgProfilePic = (ImageView) itemView.findViewById(R.id.imgProfilePic);
            imgChallange = (ImageView) itemView.findViewById(R.id.imgChallange);
            cardView = (CardView) itemView.findViewById(R.id.card);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_list_item, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions are zero-based, so the first row displays 0.
        holder.tvCount.setText(String.valueOf(position));
        Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.multiple_users_silhouette))
                .apply(RequestOptions.circleCropTransform())
                .into(holder.imgProfilePic);
        // This covers six rows, indices 0 to 5. Index 5 gets colorSecondary, while index 6 falls
        // to the else branch.
        if (position <= 5) {
            holder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorSecondary));
        }else{
            // Resetting to white keeps reused holders from showing a stale highlight when they are
            // rebound to a lower-ranked position.
            holder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.imgChallange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    @Override
    public int getItemCount() {
        // Ten rows are always reported, however many items the list holds.
        return 10;
    }
}
