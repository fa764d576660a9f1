package com.calrilin.sales.model;

import com.google.gson.annotations.SerializedName;

/**
 * One sales category: its id, name, image and the number of courses in it.
 */
public class SalesResponse {
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("categoryImg")
    private String categoryImg;
    @SerializedName("totalCourses")
    private String totalCourses;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public String getTotalCourses() {
        return totalCourses;
    }
}
