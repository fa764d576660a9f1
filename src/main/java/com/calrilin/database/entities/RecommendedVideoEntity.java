package com.calrilin.database.entities;

/**
 * A row of the RecommendedVideoEntity table: only the video's id, its primary key.
 */
public class RecommendedVideoEntity {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
