package com.calrilin.notes.model;

import com.google.gson.annotations.SerializedName;

/**
 * One note on a course, with the time it was written.
 */
public class CourseNote {
    @SerializedName("note")
    private String note;
    @SerializedName("date")
    private String date;

    public String getNote() {
        return note;
    }

    public String getDate() {
        return date;
    }
}
