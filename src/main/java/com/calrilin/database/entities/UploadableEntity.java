/*
 * Extends RecomendedVideoResponse with upload bookkeeping: packet counters, bytes uploaded, file
 * size, an upload status code and descriptive strings. It has no Gson annotations, so any JSON
 * mapping uses the Java field names. Its Parcel form covers the 11 fields declared here, written
 * and read in one fixed order.
 */
package com.calrilin.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrilin.home.model.RecomendedVideoResponse;

public class UploadableEntity extends RecomendedVideoResponse implements Parcelable {

    private long uploadedSize;
    private int packetNo;
    private int totalNoOfPackets;
    private String type;
    private String tags;
    private String des;
    private String dur;
    /**
     * Held as a String here, whereas ShareExpertiseEntity and NativeUploadEntity keep tm as a
     * long. Copying the value between these classes needs a conversion.
     */
    private String tm;
    private String tz;
    private int uploadedStatus;
    private long fileSize;

    public String getDes() {
        return des;
    }

    public String getDur() {
        return dur;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getPacketNo() {
        return packetNo;
    }

    public String getTags() {
        return tags;
    }

    public String getTm() {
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

    public void setPacketNo(int packetNo) {
        this.packetNo = packetNo;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTm(String tm) {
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
     * Writes the eleven declared fields in declaration order, from uploadedSize to fileSize. The
     * Parcel constructor reads them back in that same order and with the same types.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(this.uploadedSize);
        dest.writeInt(this.packetNo);
        dest.writeInt(this.totalNoOfPackets);
        dest.writeString(this.type);
        dest.writeString(this.tags);
        dest.writeString(this.des);
        dest.writeString(this.dur);
        dest.writeString(this.tm);
        dest.writeString(this.tz);
        dest.writeInt(this.uploadedStatus);
        dest.writeLong(this.fileSize);
    }

    public UploadableEntity() {
    }

    /**
     * Each read pairs with the write at the same position above; for example, the fourth read, a
     * String, fills type. A new field must be added to both methods at the same position.
     */
    protected UploadableEntity(android.os.Parcel in) {
        this.uploadedSize = in.readLong();
        this.packetNo = in.readInt();
        this.totalNoOfPackets = in.readInt();
        this.type = in.readString();
        this.tags = in.readString();
        this.des = in.readString();
        this.dur = in.readString();
        this.tm = in.readString();
        this.tz = in.readString();
        this.uploadedStatus = in.readInt();
        this.fileSize = in.readLong();
    }

    /**
     * Parcelable requires this static field. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<UploadableEntity> CREATOR = new Parcelable.Creator<UploadableEntity>() {
        @Override
        public UploadableEntity createFromParcel(android.os.Parcel source) {
            return new UploadableEntity(source);
        }

        @Override
        public UploadableEntity[] newArray(int size) {
            return new UploadableEntity[size];
        }
    };
}
