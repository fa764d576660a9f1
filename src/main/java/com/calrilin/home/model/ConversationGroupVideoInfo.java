/*
 * In-memory pair of a conversation group's info and its recommended video response, with no Gson
 * annotations. Build it with the two-argument constructor, or with the empty one and then the
 * setters.
 */
package com.calrilin.home.model;

public class ConversationGroupVideoInfo {

    private ConversationGroupInfo groupInfo;
    private RecomendedVideoResponse recomendedVideoResponse;

    public ConversationGroupVideoInfo(ConversationGroupInfo info,RecomendedVideoResponse videoResponse){
        groupInfo = info ;
        recomendedVideoResponse = videoResponse;
    }

    public ConversationGroupVideoInfo() {}

    /**
     * Despite its name, this returns the wrapped ConversationGroupInfo, not this wrapper.
     */
    public ConversationGroupInfo getConversationGroupVideoInfo() {
        return groupInfo;
    }

    public RecomendedVideoResponse getRecomendedVideoResponse() {
        return recomendedVideoResponse;
    }

    public void setConversationGroupVideoInfo(ConversationGroupInfo info) {
        this.groupInfo = info;
    }

    public void setRecomendedVideoResponse(RecomendedVideoResponse response) {
        this.recomendedVideoResponse = response;
    }

}
