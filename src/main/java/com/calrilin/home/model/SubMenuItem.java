/*
 * Describes one submenu entry as the server sends it: ids, a parent id, a name and type, a
 * template code, URLs, a message, and flags for enabled state and priority ordering. Every field
 * carries both SerializedName and Expose, so Gson reads all of them even when it is built to skip
 * unexposed fields. The accessors only read and write the values, with no checks.
 */
package com.calrilin.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubMenuItem {
    @SerializedName("app_core_url")   @Expose
    private String appCoreUrl;
    @SerializedName("competency_id")   @Expose
    private String competencyId;
    /**
     * These booleans have no initializer, so a missing isEnabled or orderByPriority key leaves
     * them false. The access flags in StartScreenResponse, by contrast, default to true.
     */
    @SerializedName("isEnabled")   @Expose
    private boolean isEnabled ;
    @SerializedName("level_id")   @Expose
    private String levelId;
    @SerializedName("messageToBeShown")   @Expose
    private String messageToBeShown;
    @SerializedName("orderByPriority")   @Expose
    private boolean orderByPriority;
    /**
     * Holds only the parent's id as a string; this class keeps no reference to a parent object.
     */
    @SerializedName("parentId")   @Expose
    private String parentId;
    @SerializedName("process_id")    @Expose
    private String processId;
    @SerializedName("subMenuId")    @Expose
    private String subMenuId;
    @SerializedName("subMenuName")    @Expose
    private String subMenuName;

    @SerializedName("subMenuType")    @Expose
    private String subMenuType;
    @SerializedName("template_code")   @Expose
    private String templateCode;

    @SerializedName("viex_url")    @Expose
    private String viexUrl;

    public String getAppCoreUrl() {
        return appCoreUrl;
    }

    public String getCompetencyId() {
        return competencyId;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getMessageToBeShown() {
        return messageToBeShown;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProcessId() {
        return processId;
    }

    public String getSubMenuId() {
        return subMenuId;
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

    public String getViexUrl() {
        return viexUrl;
    }

    /**
     * Gson writes the field directly, so the is-prefixed field name does not affect mapping; the
     * JSON key comes from the annotation.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isOrderByPriority() {
        return orderByPriority;
    }

    public void setAppCoreUrl(String appCoreUrl) {
        this.appCoreUrl = appCoreUrl;
    }

    public void setCompetencyId(String competencyId) {
        this.competencyId = competencyId;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setMessageToBeShown(String messageToBeShown) {
        this.messageToBeShown = messageToBeShown;
    }

    /**
     * Only stores the flag; nothing in this class orders items by it.
     */
    public void setOrderByPriority(boolean orderByPriority) {
        this.orderByPriority = orderByPriority;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setSubMenuId(String subMenuId) {
        this.subMenuId = subMenuId;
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

    public void setViexUrl(String viexUrl) {
        this.viexUrl = viexUrl;
    }
}
