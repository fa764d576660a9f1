/*
 * Gson-mapped theme data carried in the envelope's output field: a logo, a title and two colours,
 * all plain strings. The getters and setters do no parsing or checking, so the colour and logo
 * formats are whatever the JSON supplies.
 */
package com.calrilin.apptheme.model;

import com.google.gson.annotations.SerializedName;

public class ThemeResponse {

    @SerializedName("logo")
    private String logo;

    /**
     * The JSON keys here are snake_case, so this annotation is what maps each one onto its
     * camelCase field.
     */
    @SerializedName("theme_title")
    private String themeTitle;

    @SerializedName("secondary_color")
    private String secondaryColor;

    @SerializedName("primary_color")
    private String primaryColor;

    public String getLogo() {
        return logo;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }
}
