/*
 * Lists calendar accounts in a RecyclerView, one row per account showing its email. Tapping the
 * email text reports that account to the listener together with the single CalenderEventResponse
 * given at construction, so every row shares the same event data.
 */
package com.calrilin.mypersonalisedplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.interfaces.OnAccountClickListener;
import com.calrilin.mypersonalisedplan.model.CalendarAccount;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.MyViewHolder> {

    private Context mContext;
    private List<CalendarAccount> mList;
    private OnAccountClickListener mListener;
    private CalenderEventResponse mData;

    /**
     * The list is kept by reference, not copied, and must be non-null because getItemCount reads
     * its size.
     */
    public AccountListAdapter(Context mContext, List<CalendarAccount> mList, CalenderEventResponse data, OnAccountClickListener onAccountClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = onAccountClickListener;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CalendarAccount obj = mList.get(position);
        holder.tvEmail.setText(obj.getEmail());
        holder.tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps do nothing.
                if (mListener != null)
                    mListener.onAccountSelected(obj, mData);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_user_account_list_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Looks up the text and card views once per row, so binding only sets text and a click
     * listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            tvEmail = view.findViewById(R.id.titleDialog);
            llParent = view.findViewById(R.id.llAccountParent);
        }

        private TextView tvEmail;
        private CardView llParent;


    }


}
