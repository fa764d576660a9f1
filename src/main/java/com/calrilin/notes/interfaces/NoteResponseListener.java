package com.calrilin.notes.interfaces;

/**
 * Result of saving a note.
 */
public interface NoteResponseListener {

    void onNotesSaved(String message);

    void onError(String message);
}
