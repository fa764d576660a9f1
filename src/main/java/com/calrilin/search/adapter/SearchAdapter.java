/*
 * Shows a list of strings as search suggestion rows. One click listener, supplied by the caller,
 * is attached to every row's card. Each card's tag holds its adapter position as an Integer, so
 * the listener can call getTag() on the clicked view to find the chosen string.
 */
package com.calrilin.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private List<String> arrayList = new ArrayList<String>();
    private LayoutInflater inflater;
    private View.OnClickListener selectListener;

    public SearchAdapter(Context context, List<String> arraySearchItems,
                         View.OnClickListener onClickListener) {
        // The caller's list replaces the empty list created in the field initializer, and it is
        // not copied.
        this.arrayList = arraySearchItems;
        this.selectListener = onClickListener;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {


        viewHolder.searchItemText.setText(arrayList.get(i));
        // The tag is reset on every bind because holders are reused for different positions.
        viewHolder.searchItemCard.setTag(i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = inflater.inflate(R.layout.search_item, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView searchItemText;
        View searchItemCard;

        public ViewHolder(View view) {
            super(view);

            searchItemText = (TextView) view.findViewById(R.id.searchItemText);
            searchItemCard =  view.findViewById(R.id.searchItemCard);
            // Attaching the listener once, when the holder is created, is enough, because the tag
            // set in onBindViewHolder identifies the row.
            searchItemCard.setOnClickListener(selectListener);
        }
    }
}
