package com.calrilin.notes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.notes.model.CourseNote;
import com.calrilin.utils.LogManager;

import java.util.List;

/**
 * Shows a course's notes, one notes_list_item row each: the note text, its date and a delete
 * icon. The delete icon carries the row's position as an Integer tag and is handed to the
 * caller's click listener.
 */
public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.NoteHolder> {

    private Context context;
    private List<CourseNote> notes;
    private View.OnClickListener deleteClickListener;

    public NotesListAdapter(Context context, List<CourseNote> notes, View.OnClickListener deleteClickListener) {
        this.context = context;
        // The caller's list is kept, not copied, so refilling it and notifying shows the change.
        this.notes = notes;
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Shows the given list from now on and redraws every row.
     */
    public void notifyData(List<CourseNote> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notes_list_item, parent, false);
        return new NoteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        try {
            CourseNote note = notes.get(position);
            holder.tvNote.setText(note.getNote());
            holder.tvDate.setText(note.getDate());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        holder.ivDelete.setTag(position);
        holder.ivDelete.setOnClickListener(deleteClickListener);
    }

    @Override
    public int getItemCount() {
        return notes == null ? 0 : notes.size();
    }

    static class NoteHolder extends RecyclerView.ViewHolder {
        private final TextView tvNote;
        private final TextView tvDate;
        private final ImageView ivDelete;

        NoteHolder(View itemView) {
            super(itemView);
            tvNote = itemView.findViewById(R.id.tvNote);
            tvDate = itemView.findViewById(R.id.tvNoteDate);
            ivDelete = itemView.findViewById(R.id.ivDeleteNote);
        }
    }
}
