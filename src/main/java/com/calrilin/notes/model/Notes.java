package com.calrilin.notes.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The notes-list reply: the user's notes on one course.
 */
public class Notes {
    @SerializedName("notes")
    private List<CourseNote> notes;

    public List<CourseNote> getNotes() {
        return notes;
    }
}
