/*
 * Describes a media item for upload or download in two forms: the JSON shape exchanged through
 * Gson and an Android Parcel form. Upload progress is kept as a packet number against a total
 * packet count plus bytes uploaded, and download progress as a status code plus downloaded size.
 * writeToParcel and the protected Parcel constructor encode the same 27 fields in one fixed order,
 * and CREATOR rebuilds instances through that constructor. Any new field must be added to both
 * methods at the same position.
 */
package com.calrilin.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NativeUploadEntity implements Parcelable {

    @SerializedName("_id")
    private String id;

    @SerializedName("userId")
    private String userId;

    private int downloadStatus;
    private long downloadedSize;

    @SerializedName("channelId")
    private String channelId;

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
     * The JSON key is fileSizeSE while the Java name is fileSize, so code that reads the raw JSON
     * must use the key, not the getter name.
     */
    @SerializedName("fileSizeSE")
    private long fileSize;

    @SerializedName("ssc_token")
    private String sscToken;

    @SerializedName("title")
    private String title;

    @SerializedName("sourceType")
    private String sourceType;

    @SerializedName("mapId")
    private String mapId;

    /**
     * Has no annotation, so Gson uses the name recordVideoFor as its key.
     */
    private int recordVideoFor;

    @SerializedName("source")
    private String source;

    @SerializedName("downloadUrl")
    private String downloadUrl;

    /**
     * Kept as a String, while uploadedSize, downloadedSize and fileSize are longs, so arithmetic
     * with it needs parsing first.
     */
    @SerializedName("totalSize")
    private String totalSize;

    /**
     * Has no annotation. In the Parcel this field is written before totalSize even though it is
     * declared after it.
     */
    private long timeStamp;

    @SerializedName("imgDefault")
    private String imgDefault;

    @SerializedName("filePath")
    private String filePath;


    /**
     * Public no-argument constructor for building the object in code. Every field starts at its
     * Java default: null, 0 or 0L.
     */
    public NativeUploadEntity(){

    }

    public String getChannelId() {
        return channelId;
    }

    public String getDes() {
        return des;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public String getDur() {
        return dur;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getImgDefault() {
        return imgDefault;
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

    public String getSource() {
        return source;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSscToken() {
        return sscToken;
    }

    public String getTags() {
        return tags;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public long getTm() {
        return tm;
    }

    public int getTotalNoOfPackets() {
        return totalNoOfPackets;
    }

    public String getTotalSize() {
        return totalSize;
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

    public String getUserId() {
        return userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgDefault(String imgDefault) {
        this.imgDefault = imgDefault;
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

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSscToken(String sscToken) {
        this.sscToken = sscToken;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTm(long tm) {
        this.tm = tm;
    }

    public void setTotalNoOfPackets(int totalNoOfPackets) {
        this.totalNoOfPackets = totalNoOfPackets;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that the Parcel must
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that differs from declaration order (timeStamp comes
     * before totalSize). The Parcel stores no field names, so the reader must take exactly these
     * types in exactly this order. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.userId);
        parcel.writeInt(this.downloadStatus);
        parcel.writeLong(this.downloadedSize);
        parcel.writeString(this.channelId);
        parcel.writeLong(this.uploadedSize);
        parcel.writeInt(this.packetNo);
        parcel.writeInt(this.totalNoOfPackets);
        parcel.writeString(this.type);
        parcel.writeString(this.tags);
        parcel.writeString(this.des);
        parcel.writeString(this.dur);
        parcel.writeLong(this.tm);
        parcel.writeString(this.tz);
        parcel.writeInt(this.uploadedStatus);
        parcel.writeLong(this.fileSize);
        parcel.writeString(this.sscToken);
        parcel.writeString(this.title);
        parcel.writeString(this.sourceType);
        parcel.writeString(this.mapId);
        parcel.writeInt(this.recordVideoFor);
        parcel.writeString(this.source);
        parcel.writeString(this.downloadUrl);
        parcel.writeLong(this.timeStamp);
        parcel.writeString(this.totalSize);
        parcel.writeString(this.imgDefault);
        parcel.writeString(this.filePath);
    }

    /**
     * Mirrors writeToParcel read for read, starting String, String, int, long, String and ending
     * at filePath. Reading one field out of place would give every later field the bytes meant for
     * another, so both methods must change together.
     */
    protected NativeUploadEntity(Parcel parcel) {
        this.id = parcel.readString();
        this.userId = parcel.readString();
        this.downloadStatus = parcel.readInt();
        this.downloadedSize = parcel.readLong();
        this.channelId = parcel.readString();
        this.uploadedSize = parcel.readLong();
        this.packetNo = parcel.readInt();
        this.totalNoOfPackets = parcel.readInt();
        this.type = parcel.readString();
        this.tags = parcel.readString();
        this.des = parcel.readString();
        this.dur = parcel.readString();
        this.tm = parcel.readLong();
        this.tz = parcel.readString();
        this.uploadedStatus = parcel.readInt();
        this.fileSize = parcel.readLong();
        this.sscToken = parcel.readString();
        this.title = parcel.readString();
        this.sourceType = parcel.readString();
        this.mapId = parcel.readString();
        this.recordVideoFor = parcel.readInt();
        this.source = parcel.readString();
        this.downloadUrl = parcel.readString();
        this.timeStamp = parcel.readLong();
        this.totalSize = parcel.readString();
        this.imgDefault = parcel.readString();
        this.filePath = parcel.readString();
    }

    /**
     * Parcelable requires this static field so the platform can rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<NativeUploadEntity> CREATOR = new Creator<NativeUploadEntity>() {
        public NativeUploadEntity createFromParcel(Parcel parcel) {
            return new NativeUploadEntity(parcel);
        }

        public NativeUploadEntity[] newArray(int size) {
            return new NativeUploadEntity[size];
        }
    };

}
