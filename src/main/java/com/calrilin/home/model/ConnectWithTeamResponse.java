/*
 * Gson-mapped reply for joining a team conversation. It carries the group's client id, numeric id
 * and name under ch-prefixed keys, plus the nested beltabex login data, an _id object and a
 * recommended video response. Apart from those key names its fields match ConversationGroupInfo. A
 * missing key leaves object fields null and calledFrom at 0.
 */
package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;
import com.calrilin.login.model.LoginBeltaBexResponse;

public class ConnectWithTeamResponse {

    @SerializedName("beltabex")
    private LoginBeltaBexResponse beltabex;
    /**
     * This is a primitive int, so an absent calledFrom key reads as 0 and can't be told apart from
     * a real 0.
     */
    @SerializedName("calledFrom")
    private int calledFrom;
    @SerializedName("chClientGroupId")
    private String chClientGroupId;
    /**
     * This is a boxed Integer, so an absent chGroupId stays null instead of becoming 0.
     */
    @SerializedName("chGroupId")
    private Integer chGroupId;
    @SerializedName("chGroupName")
    private String chGroupName;
    /**
     * The JSON key _id, with its leading underscore, maps to this field, which holds an object
     * rather than a plain string.
     */
    @SerializedName("_id")
    private ConversationGroupInfoId id;
    @SerializedName("recomendedVideoResponse")
    private RecomendedVideoResponse recomendedVideoResponse;

    /**
     * @return The beltabex
     */
    public LoginBeltaBexResponse getBeltabex() {
        return beltabex;
    }

    /**
     * @param beltabex The beltabex
     */
    public void setBeltabex(LoginBeltaBexResponse beltabex) {
        this.beltabex = beltabex;
    }

    /**
     * @return The calledFrom
     */
    public int getCalledFrom() {
        return calledFrom;
    }

    /**
     * @param calledFrom The calledFrom
     */
    public void setCalledFrom(int calledFrom) {
        this.calledFrom = calledFrom;
    }

    /**
     * @return The chClientGroupId
     */
    public String getChClientGroupId() {
        return chClientGroupId;
    }

    /**
     * @param chClientGroupId The chClientGroupId
     */
    public void setChClientGroupId(String chClientGroupId) {
        this.chClientGroupId = chClientGroupId;
    }

    /**
     * @return The chGroupId
     */
    public Integer getChGroupId() {
        // Returns null when the key was absent, so callers must check for null before unboxing to
        // int. ConversationGroupInfo.getGroupId, by contrast, turns null into 0.
        return chGroupId;
    }

    /**
     * @param chGroupId The chGroupId
     */
    public void setChGroupId(Integer chGroupId) {
        this.chGroupId = chGroupId;
    }

    /**
     * @return The chGroupName
     */
    public String getChGroupName() {
        return chGroupName;
    }

    /**
     * @param chGroupName The chGroupName
     */
    public void setChGroupName(String chGroupName) {
        this.chGroupName = chGroupName;
    }

    /**
     * @return The id
     */
    public ConversationGroupInfoId getId() {
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(ConversationGroupInfoId id) {
        this.id = id;
    }

    /**
     * @return The recomendedVideoResponse
     */
    public RecomendedVideoResponse getRecomendedVideoResponse() {
        return recomendedVideoResponse;
    }

    /**
     * @param recomendedVideoResponse The recomendedVideoResponse
     */
    public void setRecomendedVideoResponse(RecomendedVideoResponse recomendedVideoResponse) {
        this.recomendedVideoResponse = recomendedVideoResponse;
    }
}
