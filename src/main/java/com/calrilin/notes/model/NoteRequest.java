/*
 * Gson turns the six constructor values into the save-note JSON body under camelCase keys. Nothing
 * can be read or changed after construction.
 */
package com.calrilin.notes.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the save-note request: the note a user writes on a course.
 */
public class NoteRequest {
    @SerializedName("token")
    private String token;
    /**
     * The video id and source are sent exactly as the caller gives them; this class builds and
     * checks neither of them.
     */
    @SerializedName("videoId")
    private String videoId;
    @SerializedName("source")
    private String source;
    @SerializedName("note")
    private String note;
    @SerializedName("userName")
    private String userName;
    @SerializedName("videoTitle")
    private String videoTitle;

    public NoteRequest(String token, String videoId, String source, String note, String userName, String videoTitle) {
        this.token = token;
        this.videoId = videoId;
        this.source = source;
        this.note = note;
        this.userName = userName;
        this.videoTitle = videoTitle;
    }
}
