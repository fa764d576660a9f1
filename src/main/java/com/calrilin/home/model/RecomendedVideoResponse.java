/*
 * Holds one recommended video or course item that Gson reads from a JSON payload, and carries it
 * between Android components as a Parcelable. Gson matches fields through their @SerializedName
 * keys, and in many cases those keys differ from the Java field names. The fields are plain
 * storage behind getters and setters, with no checks or conversion beyond what Gson and Parcel do
 * themselves. writeToParcel and the Parcel constructor are a pair: they must write and read the
 * fields in the same order and with matching types. equals, hashCode and toString depend only on
 * id, and priority is the key that RecomendedVideoResponseComparator sorts on.
 */
package com.calrilin.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills fields directly by reflection, so a JSON key missing from the payload leaves its
 * field at the initializer value. That is null for objects, 0 or false for primitives, and true
 * for the notes and rating flags.
 */
public class RecomendedVideoResponse implements Parcelable {
    /**
     * Android finds this public static CREATOR field by name when it unparcels, so its name and
     * modifiers must stay as they are. createFromParcel passes the Parcel to the protected
     * constructor, which reads the fields back in writeToParcel's order.
     */
    public static final Creator<RecomendedVideoResponse> CREATOR = new Creator<RecomendedVideoResponse>() {
        @Override
        public RecomendedVideoResponse createFromParcel(Parcel source) {
            return new RecomendedVideoResponse(source);
        }

        @Override
        public RecomendedVideoResponse[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, which Parcel uses when
            // it reads typed arrays of this class.
            return new RecomendedVideoResponse[size];
        }
    };
    /**
     * Filled from the JSON "_id" key. This value alone decides equals, hashCode and toString, so
     * two items with the same id count as the same item even if they came from different
     * responses.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("groupId")
    private String groupId;
    /**
     * Sort key for RecomendedVideoResponseComparator, which puts lower values first. If the key is
     * missing, the value is 0.
     */
    @SerializedName("priority")
    private int priority;

    /**
     * The three string-list fields go out through writeStringList and come back through
     * createStringArrayList. A null list reads back as null, and a non-null list reads back as a
     * new ArrayList holding the same strings.
     */
    @SerializedName("country")
    private List<String> country;
    @SerializedName("channel")
    private List<String> channel;
    @SerializedName("role")
    private List<String> role;
    /**
     * Gson matches keys case-sensitively, so the payload must spell the key exactly as the
     * capitalised "VideoDuration". A lowercase "videoDuration" key would leave this field null.
     */
    @SerializedName("VideoDuration")
    private String videoDuration;
    @SerializedName("avgRating")
    private String avgRating;
    @SerializedName("recommended")
    private String recommended;
    @SerializedName("htmlUrl")
    private String htmlUrl;
    /**
     * The "Datacourseid" key differs from the field name. Renaming the field has no effect on
     * parsing, but changing the annotation text does.
     */
    @SerializedName("Datacourseid")
    private String dataCourseId;
    @SerializedName("keywords")
    private String keywords;
    @SerializedName("videoSrc")
    private String videoSrc;
    @SerializedName("isActive")
    private String isActive;
    @SerializedName("filePath")
    private String filePath;
    /**
     * Filled from the JSON "fileSize" key, not a key named after the field.
     */
    @SerializedName("fileSize")
    private String fileSizeOnline;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("source")
    private String source;
    @SerializedName("statistics")
    private String statistics;
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("conversationCount")
    private String conversationCount;
    @SerializedName("notesCount")
    private String notesCount;
    @SerializedName("skillCoachingCount")
    private String skillCoachingCount;
    @SerializedName("dislikeCount")
    private String dislikeCount;
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("viewCount")
    private String viewCount;
    @SerializedName("imgHigh")
    private String imgHigh;
    @SerializedName("imgMedium")
    private String imgMedium;
    @SerializedName("imgDefault")
    private String imgDefault;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("publishedAt")
    private String publishedAt;
    @SerializedName("channelTitle")
    private String channelTitle;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("videoId")
    private String videoId;
    @SerializedName("isWatchLater")
    private String isWatchLater;
    /**
     * This boolean comes from its own "edWatchLater" key and is separate from the isWatchLater
     * string above. Nothing in this class derives one from the other.
     */
    @SerializedName("edWatchLater")
    private boolean edWatchLater;
    @SerializedName("displaySkillCoaching")
    private String displaySkillCoaching;
    /**
     * The key starts with a capital letter ("TotalUsersRated"), and Gson must see exactly that
     * spelling.
     */
    @SerializedName("TotalUsersRated")
    private String totalUsersRated;
    @SerializedName("usrRating")
    private String usrRating;
    @SerializedName("isSkillCoaching")
    private boolean isSkillCoaching;

    /**
     * Has no annotation, so Gson's default naming uses the key "launchTime". It is still parcelled
     * as a long, like the annotated fields.
     */
    private long launchTime;
    @SerializedName("totalSize")
    private String totalSize;
    @SerializedName("downloadedSize")
    private long downloadedSize;
    @SerializedName("timeStamp")
    private long timeStamp;
    @SerializedName("storedPath")
    private String storedPath;
    @SerializedName("downloadStatus")
    private int downloadStatus;

    @SerializedName("userId")
    private String userId;
    /**
     * Snake-case server key "is_shared", exposed through getIsShared/setIsShared as a string, not
     * a boolean.
     */
    @SerializedName("is_shared")
    private String isShared;

    @SerializedName("vcs")
    private int vcs;

    @SerializedName("contentLength")
    private long contentLength;
    @SerializedName("ascomPoolJSON")
    private String ascomPoolJSON;
    @SerializedName("courseContentType")
    private String courseContentType;
    @SerializedName("is_certification")
    private String isCertification;

    /**
     * Set to 0 explicitly. Gson creates the object through the public no-arg constructor, so a
     * payload without "listType" keeps this 0.
     */
    @SerializedName("listType")
    private int listType = 0;

    @SerializedName("downloadedPercentage")
    private long downloadedPercentage;

    /**
     * The JSON key "course_is_lock" fills this field, which is read through isCourseLocked() and
     * written through setCourseLocked.
     */
    @SerializedName("course_is_lock")
    private boolean isCourseLocked;

    @SerializedName("audioURL")
    private String audioURL;
    /**
     * startDate and endDate are longs, and startDateDisplay and endDateDisplay are separate
     * strings from their own keys. Nothing here converts between the two forms.
     */
    @SerializedName("startDate")
    private long startDate;
    @SerializedName("endDate")
    private long endDate;

    @SerializedName("startDateDisplay")
    private String startDateDisplay;
    @SerializedName("endDateDisplay")
    private String  endDateDisplay;

    /**
     * The JSON key "CBTPath" is stored under a different field name and read through
     * getJoinMeetingPath.
     */
    @SerializedName("CBTPath")
    private String joinMeetingPath;

    @SerializedName("competency")
    private List<String> competency;

    /**
     * Parcelled with writeList/readList, which send each element through Parcel's generic value
     * writer. The element type must therefore be one that Parcel can write and rebuild.
     */
    @SerializedName("levels")
    private List<RecommendedVideoLevel> levels;

    @SerializedName("mid")
    private String mid;

    /**
     * The JSON key "__v" maps to the field v and its getV/setV accessors.
     */
    @SerializedName("__v")
    private int v;

    @SerializedName("imgSrc")
    private String imgSrc;

    @SerializedName("statusVT")
    private String statusVT;

    private boolean isCheck =false;


    @SerializedName("buttonValue")
    private String buttonValue;

    /**
     * The short JSON key "tspent" fills timeSpent, which is kept as a string.
     */
    @SerializedName("tspent")
    private String timeSpent;

    @SerializedName("pageNumber")
    private String pageNumber;

    @SerializedName("is_viewed_medipedia")
    private boolean isViewedMedipedia;
    /**
     * Defaults to true, so a payload without "isNotesEnabled" leaves notes enabled. This works
     * because Gson builds the object through the no-arg constructor and so keeps the initializer.
     */
    @SerializedName("isNotesEnabled")
    private boolean isNotesEnabled = true;
    /**
     * Follows the same default-true rule as isNotesEnabled, for the "isRatingEnabled" key.
     */
    @SerializedName("isRatingEnabled")
    private boolean isRatingEnabled = true;

    /**
     * Gson constructs the object through this constructor, so the field initializers run first
     * (listType = 0 and the two true flags). Gson then writes only the keys present in the
     * payload.
     */
    public RecomendedVideoResponse() {

    }

    /**
     * Two instances are equal only if they have the same runtime class and this.id is non-null and
     * equal to other.id; all other fields are ignored. For example, two items with id "a" but
     * different titles or download states are equal. Two distinct objects that both have a null id
     * are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Using getClass rather than instanceof means a subclass instance never equals an instance
        // of this exact class, even when the ids match.
        if (obj == null || obj.getClass() != this.getClass())
            return false;

        RecomendedVideoResponse other = (RecomendedVideoResponse) obj;
        return (this.id != null && this.id.equals(other.id));
    }

    @Override
    public int hashCode() {
        // Uses only id, so it stays consistent with equals. A null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public String getAscomPoolJSON() {
        return ascomPoolJSON;
    }

    public void setAscomPoolJSON(String ascomPoolJSON) {
        this.ascomPoolJSON = ascomPoolJSON;
    }

    public String getAudioURL() {
        return audioURL;
    }

    public void setAudioURL(String audioURL) {
        this.audioURL = audioURL;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public String getButtonValue() {
        return buttonValue;
    }

    public void setButtonValue(String buttonValue) {
        this.buttonValue = buttonValue;
    }

    public List<String> getChannel() {
        // Returns the stored list itself, so changes made through it also change this object.
        // setChannel likewise keeps the caller's list rather than a copy.
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public List<String> getCompetency() {
        return competency;
    }

    public void setCompetency(List<String> competency) {
        this.competency = competency;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getConversationCount() {
        return conversationCount;
    }

    public void setConversationCount(String conversationCount) {
        this.conversationCount = conversationCount;
    }

    public List<String> getCountry() {
        return country;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public String getCourseContentType() {
        return courseContentType;
    }

    public void setCourseContentType(String courseContentType) {
        this.courseContentType = courseContentType;
    }

    public boolean isCourseLocked() {
        return isCourseLocked;
    }

    public void setCourseLocked(boolean courseLocked) {
        isCourseLocked = courseLocked;
    }

    public String getDataCourseId() {
        return dataCourseId;
    }

    public void setDataCourseId(String dataCourseId) {
        this.dataCourseId = dataCourseId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public String getDisplaySkillCoaching() {
        return displaySkillCoaching;
    }

    public void setDisplaySkillCoaching(String displaySkillCoaching) {
        this.displaySkillCoaching = displaySkillCoaching;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getDownloadedPercentage() {
        return downloadedPercentage;
    }

    public void setDownloadedPercentage(long downloadedPercentage) {
        this.downloadedPercentage = downloadedPercentage;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getEndDateDisplay() {
        return endDateDisplay;
    }

    public void setEndDateDisplay(String endDateDisplay) {
        this.endDateDisplay = endDateDisplay;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSizeOnline() {
        return fileSizeOnline;
    }

    public void setFileSizeOnline(String fileSizeOnline) {
        this.fileSizeOnline = fileSizeOnline;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Changing the id changes equals and hashCode. An instance already held in a HashSet, or
        // used as a HashMap key, should be removed before this call and added back afterwards.
        this.id = id;
    }

    public String getImgDefault() {
        return imgDefault;
    }

    public void setImgDefault(String imgDefault) {
        this.imgDefault = imgDefault;
    }

    public String getImgHigh() {
        return imgHigh;
    }

    public void setImgHigh(String imgHigh) {
        this.imgHigh = imgHigh;
    }

    public String getImgMedium() {
        return imgMedium;
    }

    public void setImgMedium(String imgMedium) {
        this.imgMedium = imgMedium;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    public String getIsWatchLater() {
        return isWatchLater;
    }

    public void setIsWatchLater(String isWatchLater) {
        this.isWatchLater = isWatchLater;
    }

    public String getJoinMeetingPath() {
        return joinMeetingPath;
    }

    public void setJoinMeetingPath(String joinMeetingPath) {
        this.joinMeetingPath = joinMeetingPath;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public List<RecommendedVideoLevel> getLevels() {
        // After a Parcel round trip this is never null, because the constructor creates an empty
        // list before it reads. A null levels list written out therefore comes back as an empty
        // list.
        return levels;
    }

    public void setLevels(List<RecommendedVideoLevel> levels) {
        this.levels = levels;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getNotesCount() {
        return notesCount;
    }

    public void setNotesCount(String notesCount) {
        this.notesCount = notesCount;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        // Changing priority does not reorder lists already sorted with
        // RecomendedVideoResponseComparator; such a list must be sorted again.
        this.priority = priority;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public List<String> getRole() {
        return role;
    }

    public void setRole(List<String> role) {
        this.role = role;
    }

    public String getSkillCoachingCount() {
        return skillCoachingCount;
    }

    public void setSkillCoachingCount(String skillCoachingCount) {
        this.skillCoachingCount = skillCoachingCount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getStartDateDisplay() {
        return startDateDisplay;
    }

    public void setStartDateDisplay(String startDateDisplay) {
        this.startDateDisplay = startDateDisplay;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public String getStatusVT() {
        return statusVT;
    }

    public void setStatusVT(String statusVT) {
        this.statusVT = statusVT;
    }

    public String getStoredPath() {
        return storedPath;
    }

    public void setStoredPath(String storedPath) {
        this.storedPath = storedPath;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(String timeSpent) {
        this.timeSpent = timeSpent;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getTotalUsersRated() {
        return totalUsersRated;
    }

    public void setTotalUsersRated(String totalUsersRated) {
        this.totalUsersRated = totalUsersRated;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsrRating() {
        return usrRating;
    }

    public void setUsrRating(String usrRating) {
        this.usrRating = usrRating;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public int getVcs() {
        return vcs;
    }

    public void setVcs(int vcs) {
        this.vcs = vcs;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isEdWatchLater() {
        return edWatchLater;
    }

    public void setEdWatchLater(boolean edWatchLater) {
        this.edWatchLater = edWatchLater;
    }

    public boolean isSkillCoaching() {
        return isSkillCoaching;
    }

    public void setSkillCoaching(boolean skillCoaching) {
        isSkillCoaching = skillCoaching;
    }

    public boolean isViewedMedipedia() {
        return isViewedMedipedia;
    }

    public void setViewedMedipedia(boolean viewedMedipedia) {
        isViewedMedipedia = viewedMedipedia;
    }

    public boolean isNotesEnabled() {
        return isNotesEnabled;
    }

    public void setNotesEnabled(boolean notesEnabled) {
        isNotesEnabled = notesEnabled;
    }

    public boolean isRatingEnabled() {
        return isRatingEnabled;
    }

    public void setRatingEnabled(boolean ratingEnabled) {
        isRatingEnabled = ratingEnabled;
    }

    @Override
    public String toString() {
        // Returns only the id, so an item without an id prints as "null" when concatenated into a
        // string.
        return id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a matching read at the same position in the Parcel constructor.
        // Adding or removing a field means changing both places at the same spot; otherwise every
        // later read takes the wrong bytes and corrupts fields or fails. writeString accepts null,
        // and readString gives it back as null.
        dest.writeString(this.id);
        dest.writeString(this.groupId);
        dest.writeInt(this.priority);
        dest.writeStringList(this.country);
        dest.writeStringList(this.channel);
        dest.writeStringList(this.role);
        dest.writeString(this.videoDuration);
        dest.writeString(this.avgRating);
        dest.writeString(this.recommended);
        dest.writeString(this.htmlUrl);
        dest.writeString(this.dataCourseId);
        dest.writeString(this.keywords);
        dest.writeString(this.videoSrc);
        dest.writeString(this.isActive);
        dest.writeString(this.filePath);
        dest.writeString(this.fileSizeOnline);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.source);
        dest.writeString(this.statistics);
        dest.writeString(this.commentCount);
        dest.writeString(this.conversationCount);
        dest.writeString(this.notesCount);
        dest.writeString(this.skillCoachingCount);
        dest.writeString(this.dislikeCount);
        dest.writeString(this.likeCount);
        dest.writeString(this.viewCount);
        dest.writeString(this.imgHigh);
        dest.writeString(this.imgMedium);
        dest.writeString(this.imgDefault);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.publishedAt);
        dest.writeString(this.channelTitle);
        dest.writeString(this.channelId);
        dest.writeString(this.videoId);
        dest.writeString(this.isWatchLater);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.edWatchLater ? (byte) 1 : (byte) 0);
        dest.writeString(this.displaySkillCoaching);
        dest.writeString(this.totalUsersRated);
        dest.writeString(this.usrRating);
        dest.writeByte(this.isSkillCoaching ? (byte) 1 : (byte) 0);
        dest.writeLong(this.launchTime);
        dest.writeString(this.totalSize);
        dest.writeLong(this.downloadedSize);
        dest.writeLong(this.timeStamp);
        dest.writeString(this.storedPath);
        dest.writeInt(this.downloadStatus);
        dest.writeString(this.userId);
        dest.writeString(this.isShared);
        dest.writeInt(this.vcs);
        dest.writeLong(this.contentLength);
        dest.writeString(this.ascomPoolJSON);
        dest.writeString(this.courseContentType);
        dest.writeString(this.isCertification);
        dest.writeInt(this.listType);
        dest.writeLong(this.downloadedPercentage);
        dest.writeByte(this.isCourseLocked ? (byte) 1 : (byte) 0);
        dest.writeString(this.audioURL);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeString(this.startDateDisplay);
        dest.writeString(this.endDateDisplay);
        dest.writeString(this.joinMeetingPath);
        dest.writeStringList(this.competency);
        // levels uses the generic list writer rather than writeStringList because its elements are
        // RecommendedVideoLevel objects, not strings.
        dest.writeList(this.levels);
        dest.writeString(this.mid);
        dest.writeInt(this.v);
        dest.writeString(this.imgSrc);
        dest.writeString(this.statusVT);
        // isCheck is parcelled, so a value set through setCheck is kept when the item is passed to
        // another component.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.buttonValue);
        dest.writeString(this.timeSpent);
        dest.writeString(this.pageNumber);
        dest.writeByte(this.isViewedMedipedia ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRatingEnabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Reached through CREATOR.createFromParcel. It reads the fields in the order writeToParcel
     * wrote them: id, then groupId, then the priority int, then the three string lists, and so on.
     */
    protected RecomendedVideoResponse(Parcel in) {
        this.id = in.readString();
        this.groupId = in.readString();
        this.priority = in.readInt();
        // createStringArrayList returns null when writeStringList was given null, so these lists
        // can still be null after unparcelling, unlike levels.
        this.country = in.createStringArrayList();
        this.channel = in.createStringArrayList();
        this.role = in.createStringArrayList();
        this.videoDuration = in.readString();
        this.avgRating = in.readString();
        this.recommended = in.readString();
        this.htmlUrl = in.readString();
        this.dataCourseId = in.readString();
        this.keywords = in.readString();
        this.videoSrc = in.readString();
        this.isActive = in.readString();
        this.filePath = in.readString();
        this.fileSizeOnline = in.readString();
        this.downloadUrl = in.readString();
        this.source = in.readString();
        this.statistics = in.readString();
        this.commentCount = in.readString();
        this.conversationCount = in.readString();
        this.notesCount = in.readString();
        this.skillCoachingCount = in.readString();
        this.dislikeCount = in.readString();
        this.likeCount = in.readString();
        this.viewCount = in.readString();
        this.imgHigh = in.readString();
        this.imgMedium = in.readString();
        this.imgDefault = in.readString();
        this.description = in.readString();
        this.title = in.readString();
        this.publishedAt = in.readString();
        this.channelTitle = in.readString();
        this.channelId = in.readString();
        this.videoId = in.readString();
        this.isWatchLater = in.readString();
        this.edWatchLater = in.readByte() != 0;
        this.displaySkillCoaching = in.readString();
        this.totalUsersRated = in.readString();
        this.usrRating = in.readString();
        this.isSkillCoaching = in.readByte() != 0;
        this.launchTime = in.readLong();
        this.totalSize = in.readString();
        this.downloadedSize = in.readLong();
        this.timeStamp = in.readLong();
        this.storedPath = in.readString();
        this.downloadStatus = in.readInt();
        this.userId = in.readString();
        this.isShared = in.readString();
        this.vcs = in.readInt();
        this.contentLength = in.readLong();
        this.ascomPoolJSON = in.readString();
        this.courseContentType = in.readString();
        this.isCertification = in.readString();
        this.listType = in.readInt();
        this.downloadedPercentage = in.readLong();
        this.isCourseLocked = in.readByte() != 0;
        this.audioURL = in.readString();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.startDateDisplay = in.readString();
        this.endDateDisplay = in.readString();
        this.joinMeetingPath = in.readString();
        this.competency = in.createStringArrayList();
        // readList adds into an existing list instead of returning a new one, so levels must be
        // created first. A null written by writeList leaves this list empty.
        this.levels = new ArrayList<>();
        // Passing RecommendedVideoLevel's class loader lets Parcel find and rebuild that type's
        // elements.
        in.readList(this.levels, RecommendedVideoLevel.class.getClassLoader());
        this.mid = in.readString();
        this.v = in.readInt();
        this.imgSrc = in.readString();
        this.statusVT = in.readString();
        this.isCheck = in.readByte() != 0;
        this.buttonValue = in.readString();
        this.timeSpent = in.readString();
        this.pageNumber = in.readString();
        this.isViewedMedipedia = in.readByte() != 0;
        // These reads overwrite the true initializers with the written values, so a flag set to
        // false before parcelling is still false afterwards.
        this.isNotesEnabled = in.readByte() != 0;
        this.isRatingEnabled = in.readByte() != 0;
    }
}
