/*
 * Gson model of one notification, every field a string filled from its JSON key, with several Java
 * names differing from their keys, such as videoId from "vmid" and appCoreUrl from "app_core_url".
 * Identity rests on notificationId alone: equals, hashCode and toString read only that field. Two
 * records with the same id therefore compare equal whatever their other fields hold, so list
 * contains/remove or a HashSet treat a refreshed copy of a notification as the same entry. Fields
 * missing from the JSON stay null, and readers such as the list adapter check several of them
 * before use.
 */
package com.calrilin.notification.model;

import com.google.gson.annotations.SerializedName;

public class NotificationResponse {
    @SerializedName("notificationId")
    private String notificationId;
    @SerializedName("notificationDesc")
    private String notificationDesc;
    @SerializedName("notificationSubject")
    private String notificationSubject;

    @SerializedName("notificationType")
    private String notificationType;
    @SerializedName("menuType")
    private String menuType;
    @SerializedName("subMenuType")
    private String subMenuType;
    @SerializedName("menuName")
    private String menuName;
    @SerializedName("subMenuName")
    private String subMenuName;
    /**
     * Kept as a string rather than a boolean; the list adapter treats only "read", ignoring case,
     * as read and throws on null.
     */
    @SerializedName("isRead")
    private String isRead;
    @SerializedName("app_core_url")
    private String appCoreUrl;
    @SerializedName("viex_url")
    private String viexUrl;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("image")
    private String image;
    @SerializedName("custom_text")
    private String customText;
    /**
     * A string the list adapter parses as a long and passes to DateUtils.getFormattedTime;
     * non-numeric text, 0 or a negative value shows no time.
     */
    @SerializedName("notificationDateTime")
    private String notificationDateTime;


    /**
     * JSON key "vmid" is stored here and read through getVideoId.
     */
    @SerializedName("vmid")
    private String videoId;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;
    @SerializedName("process_id")
    private String processId;
    @SerializedName("template_code")
    private String templateCode;
    @SerializedName("messageToBeShown")
    private String messageToBeShown;

    /**
     * Compares only notificationId, so records with ids "7" and "7" are equal even if one is read
     * and the other not, and two records with null ids are equal. The getClass check, unlike
     * instanceof, makes an instance of any subclass unequal to a plain NotificationResponse.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || (obj.getClass() != this.getClass()))
            return false;
        NotificationResponse test = (NotificationResponse) obj;
        return
                notificationId == null ? test.notificationId == null : notificationId.equals(test.notificationId);
    }

    /**
     * Kept in step with equals: the id's hash, or 0 for a null id, so equal records always share a
     * hash. Changing the id with setNotificationId while the object is a HashSet member or HashMap
     * key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return notificationId == null ? 0 : notificationId.hashCode();
    }

    public String getAppCoreUrl() {
        return appCoreUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomText() {
        return customText;
    }

    public String getImage() {
        return image;
    }

    public String getIsRead() {
        return isRead;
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

    public String getNotificationDateTime() {
        return notificationDateTime;
    }

    public String getNotificationDesc() {
        return notificationDesc;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getNotificationSubject() {
        return notificationSubject;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getProcessId() {
        return processId;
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

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getViexUrl() {
        return viexUrl;
    }

    public void setAppCoreUrl(String appCoreUrl) {
        this.appCoreUrl = appCoreUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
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

    public void setNotificationDateTime(String notificationDateTime) {
        this.notificationDateTime = notificationDateTime;
    }

    public void setNotificationDesc(String notificationDesc) {
        this.notificationDesc = notificationDesc;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationSubject(String notificationSubject) {
        this.notificationSubject = notificationSubject;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setViexUrl(String viexUrl) {
        this.viexUrl = viexUrl;
    }

    /**
     * Returns the id alone, which is null when the JSON had no notificationId; string
     * concatenation then prints "null".
     */
    @Override
    public String toString() {
        return notificationId;
    }
}
