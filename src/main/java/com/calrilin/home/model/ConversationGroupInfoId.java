package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "_id" object of a chat group reply.
 */
public class ConversationGroupInfoId {
    @SerializedName("$oid")
    private String oid;

    public String getOid() {
        return oid;
    }
}
