/*
 * Holds four string ids for a recommended video level: channelId, compId, levelId and roleId. Each
 * is read from the JSON key of the same name. The getters and setters run no checks, so a key
 * missing from the JSON leaves its field null.
 */
package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

public class RecommendedVideoLevel {
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("compId")
    private String compId;
    @SerializedName("levelId")
    private String levelId;
    @SerializedName("roleId")
    private String roleId;

    public String getChannelId() {
        return channelId;
    }

    public String getCompId() {
        return compId;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
