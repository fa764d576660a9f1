/*
 * Carries the result of a saved rating as three strings that Gson fills from JSON. The class has
 * no constructor, so Gson relies on the default one.
 */
package com.calrilin.video.model;

import com.google.gson.annotations.SerializedName;

public class RatingResponse {
    @SerializedName("avgRating")
    private String avgRating;
    @SerializedName("rating")
    private String rating;
    /**
     * The JSON key is capitalised unlike the field name, so this annotation is what lets Gson fill
     * totalUsersRated.
     */
    @SerializedName("TotalUsersRated")
    private String totalUsersRated;

    public String getAvgRating() {
        return avgRating;
    }

    public String getRating() {
        return rating;
    }

    public String getTotalUsersRated() {
        return totalUsersRated;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public void setRating(String uRating) {
        this.rating = uRating;
    }

    public void setTotalUsersRated(String totalUsersRated) {
        this.totalUsersRated = totalUsersRated;
    }
}
