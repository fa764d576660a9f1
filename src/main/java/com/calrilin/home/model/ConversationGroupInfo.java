package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;
import com.calrilin.login.model.LoginBeltaBexResponse;

/**
 * Group keys here have no "ch" prefix, unlike ConnectWithTeamResponse.
 */
public class ConversationGroupInfo {

    @SerializedName("beltabex")
    private LoginBeltaBexResponse beltabex;
    /**
     * Primitive int, so it reads 0 when the key is absent.
     */
    @SerializedName("calledFrom")
    private int calledFrom;
    @SerializedName("clientGroupId")
    private String clientGroupId;
    /**
     * Stored boxed, so it can be null after parsing when the key is absent.
     */
    @SerializedName("groupId")
    private Integer groupId;
    @SerializedName("groupName")
    private String groupName;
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
     * @return The clientGroupId
     */
    public String getClientGroupId() {
        return clientGroupId;
    }

    /**
     * @param clientGroupId The clientGroupId
     */
    public void setClientGroupId(String clientGroupId) {
        this.clientGroupId = clientGroupId;
    }

    /**
     * @return The groupId
     */
    public int getGroupId() {
        // A response without a group id reads 0, the value callers take as no group.
        return groupId != null ? groupId : 0;
    }

    /**
     * @param groupId The groupId
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * @return The groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @param groupName The groupName
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    /**
     * Overload for a boxed value; setGroupId(null) resolves here, not to the int version.
     */
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}
