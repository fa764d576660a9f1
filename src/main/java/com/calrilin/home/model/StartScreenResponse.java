/*
 * Carries the start-screen settings the server returns: URLs, menu and submenu names and types,
 * ids, a template code, upload and recording limits, and feature-access flags. Gson fills each
 * field from the JSON key named in its SerializedName annotation. The getters and setters only
 * read and write those fields, with no parsing or validation, so any conversion such as turning a
 * size string into a number happens in the caller.
 */
package com.calrilin.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartScreenResponse {

    @SerializedName("app_core_url")
    private String appCoreUrl;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("competency_id")
    @Expose
    private String competencyId;
    @SerializedName("level_id")
    @Expose
    private String levelId;

    /**
     * Both upload limits arrive as strings, so callers must parse them before comparing them with
     * a file size. The video limit is read from an Android-prefixed key, while the audio limit is
     * not.
     */
    @SerializedName("pyp_rp_max_audio_upload_size")
    private String maxAudioUploadSize;

    @SerializedName("android_pyp_rp_max_video_upload_size")
    private String maxVideoUploadSize;
    @SerializedName("menuName")
    private String menuName;

    @SerializedName("menuType")
    private String menuType;

    @SerializedName("messageToBeShown")
    private String messageToBeShown;

    @SerializedName("process_id")
    private String processId;

    /**
     * Unlike the size limits, this is an int, so Gson reads it as a number; if the key is absent
     * it stays 0.
     */
    @SerializedName("pyp_rp_max_record_time")
    private int recordVideoMaxTime;

    @SerializedName("subMenuName")
    private String subMenuName;
    @SerializedName("subMenuType")
    private String subMenuType;
    @SerializedName("template_code")
    private String templateCode;

    /**
     * Kept as a string like the upload limits; nothing in this class converts it to a number.
     */
    @SerializedName("video_download_msg_size")
    private String videoDownloadWarningSize;

    @SerializedName("viex_url")
    private String viexUrl;

    /**
     * The class has an implicit no-argument constructor, so Gson runs these initializers before
     * reading the JSON. A flag whose key is missing therefore keeps its default: true for the
     * upload, record, course-search and resource-search flags.
     */
    @SerializedName("is_access_upload_video")
    private boolean isUploadVideo =true;

    @SerializedName("is_access_upload_audio")
    private boolean isUploadAudio =true;

    @SerializedName("is_access_record_video")
    private boolean isRecordVideo =true;

    @SerializedName("is_access_course_search")
    private boolean isSearchByCourse =true;

    @SerializedName("is_access_resources_search")
    private boolean isSearchOtherResources =true;

    /**
     * This is the only access flag that defaults to false, so MediPedia search stays off unless
     * the server sends true.
     */
    @SerializedName("is_access_medipedia_search")
    private boolean isAccessMediPediaSearch =false;

    public String getAppCoreUrl() {
        return appCoreUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCompetencyId() {
        return competencyId;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getMaxAudioUploadSize() {
        return maxAudioUploadSize;
    }

    public String getMaxVideoUploadSize() {
        return maxVideoUploadSize;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getMessageToBeShown() {
        return messageToBeShown;
    }

    public String getProcessId() {
        return processId;
    }

    /**
     * Returns 0 when the response had no pyp_rp_max_record_time key.
     */
    public int getRecordVideoMaxTime() {
        return recordVideoMaxTime;
    }

    public String getSubMenuName() {
        return subMenuName;
    }

    public String getSubMenuType() {
        return subMenuType;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getVideoDownloadWarningSize() {
        return videoDownloadWarningSize;
    }

    public String getViexUrl() {
        return viexUrl;
    }

    /**
     * The boolean getters are named after the flags; isRecordVideo reports the record-access flag,
     * not the recording time limit.
     */
    public boolean isAccessMediPediaSearch() {
        return isAccessMediPediaSearch;
    }

    public boolean isRecordVideo() {
        return isRecordVideo;
    }

    public boolean isSearchByCourse() {
        return isSearchByCourse;
    }

    public boolean isSearchOtherResources() {
        return isSearchOtherResources;
    }

    public boolean isUploadAudio() {
        return isUploadAudio;
    }

    public boolean isUploadVideo() {
        return isUploadVideo;
    }

    /**
     * The boolean setters drop the field's is prefix, so setAccessMediPediaSearch writes
     * isAccessMediPediaSearch.
     */
    public void setAccessMediPediaSearch(boolean accessMediPediaSearch) {
        isAccessMediPediaSearch = accessMediPediaSearch;
    }

    public void setAppCoreUrl(String appCoreUrl) {
        this.appCoreUrl = appCoreUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCompetencyId(String competencyId) {
        this.competencyId = competencyId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setMaxAudioUploadSize(String maxAudioUploadSize) {
        this.maxAudioUploadSize = maxAudioUploadSize;
    }

    public void setMaxVideoUploadSize(String maxVideoUploadSize) {
        this.maxVideoUploadSize = maxVideoUploadSize;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setMessageToBeShown(String messageToBeShown) {
        this.messageToBeShown = messageToBeShown;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * Sets the record-access flag only; the recording duration limit has its own setter,
     * setRecordVideoMaxTime.
     */
    public void setRecordVideo(boolean recordVideo) {
        isRecordVideo = recordVideo;
    }

    public void setRecordVideoMaxTime(int recordVideoMaxTime) {
        this.recordVideoMaxTime = recordVideoMaxTime;
    }

    public void setSearchByCourse(boolean searchByCourse) {
        isSearchByCourse = searchByCourse;
    }

    public void setSearchOtherResources(boolean searchOtherResources) {
        isSearchOtherResources = searchOtherResources;
    }

    public void setSubMenuName(String subMenuName) {
        this.subMenuName = subMenuName;
    }

    public void setSubMenuType(String subMenuType) {
        this.subMenuType = subMenuType;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setUploadAudio(boolean uploadAudio) {
        isUploadAudio = uploadAudio;
    }

    /**
     * Setting a flag here changes only this object. It is not sent back to the server.
     */
    public void setUploadVideo(boolean uploadVideo) {
        isUploadVideo = uploadVideo;
    }

    public void setVideoDownloadWarningSize(String videoDownloadWarningSize) {
        this.videoDownloadWarningSize = videoDownloadWarningSize;
    }

    public void setViexUrl(String viexUrl) {
        this.viexUrl = viexUrl;
    }
}
