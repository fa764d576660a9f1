/*
 * Holds the channelId and packetNo strings that Gson maps to and from the JSON keys of the same
 * names. The repository uses it as the payload of an upload response.
 */
package com.calrilin.shareexpertise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("channelId")
    @Expose
    private String channelId;
    @SerializedName("packetNo")
    @Expose
    private String packetNo;

    public String getChannelId() {
        return channelId;
    }

    public String getPacketNo() {
        return packetNo;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPacketNo(String packetNo) {
        this.packetNo = packetNo;
    }
}
