/*
 * Extends RecomendedVideoResponse with upload bookkeeping for a shared video: packet counters,
 * bytes uploaded, file size, an upload status code, a compression flag, and descriptive text such
 * as tags and description. Gson binds each added field to its JSON key. In the Parcel form these
 * fields follow whatever the parent writes. writeToParcel and the protected Parcel constructor
 * both call the parent first and then handle the 15 added fields in the same order, which CREATOR
 * relies on.
 */
package com.calrilin.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calrilin.home.model.RecomendedVideoResponse;

public class ShareExpertiseEntity extends RecomendedVideoResponse implements Parcelable {

    @SerializedName("uploadedSize")
    private long uploadedSize;

    @SerializedName("packetNo")
    private int packetNo;

    @SerializedName("totalNoOfPackets")
    private int totalNoOfPackets;

    @SerializedName("type")
    private String type;

    @SerializedName("tags")
    private String tags;

    @SerializedName("des")
    private String des;

    @SerializedName("dur")
    private String dur;

    @SerializedName("tm")
    private long tm;

    @SerializedName("tz")
    private String tz;

    @SerializedName("uploadedStatus")
    private int uploadedStatus;

    /**
     * Bound to the JSON key fileSizeSE rather than fileSize.
     */
    @SerializedName("fileSizeSE")
    private long fileSize;

    @SerializedName("ssc_token")
    private String sscToken;

    @SerializedName("mapId")
    private String mapId;

    @SerializedName("recordVideoFor")
    private int recordVideoFor;

    /**
     * An int rather than a boolean in both JSON and the Parcel, where it is written with writeInt
     * and read with readInt.
     */
    @SerializedName("isCompressed")
    private int isCompressed;

    public String getDes() {
        return des;
    }

    public String getDur() {
        return dur;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getIsCompressed() {
        return isCompressed;
    }

    public String getMapId() {
        return mapId;
    }

    public int getPacketNo() {
        return packetNo;
    }

    public int getRecordVideoFor() {
        return recordVideoFor;
    }

    public String getSscToken() {
        return sscToken;
    }

    public String getTags() {
        return tags;
    }

    public long getTm() {
        return tm;
    }

    public int getTotalNoOfPackets() {
        return totalNoOfPackets;
    }

    public String getType() {
        return type;
    }

    public String getTz() {
        return tz;
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    public int getUploadedStatus() {
        return uploadedStatus;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setIsCompressed(int isCompressed) {
        this.isCompressed = isCompressed;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public void setPacketNo(int packetNo) {
        this.packetNo = packetNo;
    }

    public void setRecordVideoFor(int recordVideoFor) {
        this.recordVideoFor = recordVideoFor;
    }

    public void setSscToken(String sscToken) {
        this.sscToken = sscToken;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTm(long tm) {
        this.tm = tm;
    }

    public void setTotalNoOfPackets(int totalNoOfPackets) {
        this.totalNoOfPackets = totalNoOfPackets;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public void setUploadedSize(long uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    public void setUploadedStatus(int uploadedStatus) {
        this.uploadedStatus = uploadedStatus;
    }

    /**
     * Calls the parent first so the parent's fields fill the front of the Parcel. The added fields
     * follow, from uploadedSize to isCompressed, and the constructor below must read them back in
     * this same order and with the same types.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.uploadedSize);
        dest.writeInt(this.packetNo);
        dest.writeInt(this.totalNoOfPackets);
        dest.writeString(this.type);
        dest.writeString(this.tags);
        dest.writeString(this.des);
        dest.writeString(this.dur);
        dest.writeLong(this.tm);
        dest.writeString(this.tz);
        dest.writeInt(this.uploadedStatus);
        dest.writeLong(this.fileSize);
        dest.writeString(this.sscToken);
        dest.writeString(this.mapId);
        dest.writeInt(this.recordVideoFor);
        dest.writeInt(this.isCompressed);
    }

    /**
     * No-argument constructor for code that builds the object directly. The added fields start at
     * their Java defaults.
     */
    public ShareExpertiseEntity() {
    }

    /**
     * super(in) must run first because the parent's values sit ahead of this class's values in the
     * Parcel. After that, each read matches one write above; for example, the third read, readInt,
     * gives totalNoOfPackets.
     */
    protected ShareExpertiseEntity(android.os.Parcel in) {
        super(in);
        this.uploadedSize = in.readLong();
        this.packetNo = in.readInt();
        this.totalNoOfPackets = in.readInt();
        this.type = in.readString();
        this.tags = in.readString();
        this.des = in.readString();
        this.dur = in.readString();
        this.tm = in.readLong();
        this.tz = in.readString();
        this.uploadedStatus = in.readInt();
        this.fileSize = in.readLong();
        this.sscToken = in.readString();
        this.mapId = in.readString();
        this.recordVideoFor = in.readInt();
        this.isCompressed = in.readInt();
    }

    /**
     * Parcelable requires this static field. createFromParcel goes through the protected
     * constructor, so the parent's fields and the added fields are restored together.
     */
    public static final Parcelable.Creator<ShareExpertiseEntity> CREATOR = new Parcelable.Creator<ShareExpertiseEntity>() {
        @Override
        public ShareExpertiseEntity createFromParcel(android.os.Parcel source) {
            return new ShareExpertiseEntity(source);
        }

        @Override
        public ShareExpertiseEntity[] newArray(int size) {
            return new ShareExpertiseEntity[size];
        }
    };
}
