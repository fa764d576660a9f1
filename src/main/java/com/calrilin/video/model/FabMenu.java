/*
 * Holds one FAB menu entry whose fields Gson maps to and from the JSON keys icon, title, count and
 * menuId.
 */
package com.calrilin.video.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for FAB menu
 */

public class FabMenu {
    @SerializedName("icon")
    private int icon;

    @SerializedName("title")
    private String title;

    @SerializedName("count")
    private String count;

    @SerializedName("menuId")
    private int menuId;

    /**
     * Arguments come as menuId, title, count, icon, not in field order; count is a String and is
     * passed as text, while icon and menuId are ints.
     */
    public FabMenu(int menuId, String title, String count, int icon) {
        this.menuId = menuId;
        this.title = title;
        this.count = count;
        this.icon = icon;
    }

    public String getCount() {
        return count;
    }

    public int getIcon() {
        return icon;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
