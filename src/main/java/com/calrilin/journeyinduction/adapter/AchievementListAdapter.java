/*
 * Supplies a RecyclerView with a fixed set of rows, each inflated from achievement_row. The holder
 * looks up the btnTop text view once, so later binding need not search the row again.
 */
package com.calrilin.journeyinduction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;

public class AchievementListAdapter extends RecyclerView.Adapter<AchievementListAdapter.MyViewHolder> {

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView btnTop;

        MyViewHolder(View itemView) {
            super(itemView);
            btnTop = (TextView) itemView.findViewById(R.id.btnTop);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_row, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always shows ten rows whatever data exists.
        return 10;
    }
}
