package com.calrilin.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainMenuItem {

    @SerializedName("app_core_url")
    @Expose
    private String appCoreUrl;
    /**
     * Gson fills the field directly; the accessors are isEnabled and setEnabled, and a missing key
     * leaves it false.
     */
    @SerializedName("isEnabled")
    @Expose
    private boolean isEnabled;
    @SerializedName("menu_icon_url")
    @Expose
    private String menuIconUrl;
    @SerializedName("menuId")
    @Expose
    private String menuId;
    @SerializedName("menuName")
    @Expose
    private String menuName;
    @SerializedName("menuType")
    @Expose
    private String menuType;
    @SerializedName("messageToBeShown")
    @Expose
    private String messageToBeShown;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("styleFormat")
    @Expose
    private String styleFormat;
    /**
     * Null when the key is absent; getSubMenu returns this same list, not a copy, so changes to it
     * show up here.
     */
    @SerializedName("subMenu")
    @Expose
    private List<SubMenuItem> subMenu;
    @SerializedName("template_code")
    @Expose
    private String templateCode;
    /**
     * The key is "viex_url" and the field and accessors follow that spelling.
     */
    @SerializedName("viex_url")
    @Expose
    private String viexUrl;

    /**
     * @return The appCoreUrl
     */
    public String getAppCoreUrl() {
        return appCoreUrl;
    }

    /**
     * @return The isEnabled
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * @return The menuIconUrl
     */
    public String getMenuIconUrl() {
        return menuIconUrl;
    }

    /**
     * @return The menuId
     */
    public String getMenuId() {
        return menuId;
    }

    /**
     * @return The menuName
     */
    public String getMenuName() {
        return menuName;
    }

    /**
     * @return The menuType
     */
    public String getMenuType() {
        return menuType;
    }

    /**
     * @return The messageToBeShown
     */
    public String getMessageToBeShown() {
        return messageToBeShown;
    }

    /**
     * @return The processId
     */
    public String getProcessId() {
        return processId;
    }

    /**
     * @return The styleFormat
     */
    public String getStyleFormat() {
        return styleFormat;
    }

    /**
     * @return The subMenu
     */
    public List<SubMenuItem> getSubMenu() {
        return subMenu;
    }

    /**
     * @return The templateCode
     */
    public String getTemplateCode() {
        return templateCode;
    }

    /**
     * @return The viexUrl
     */
    public String getViexUrl() {
        return viexUrl;
    }

    /**
     * @param appCoreUrl The appCoreUrl
     */
    public void setAppCoreUrl(String appCoreUrl) {
        this.appCoreUrl = appCoreUrl;
    }

    /**
     * @param isEnabled The isEnabled
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * @param menuIconUrl The menuIconUrl
     */
    public void setMenuIconUrl(String menuIconUrl) {
        this.menuIconUrl = menuIconUrl;
    }

    /**
     * @param menuId The menuId
     */
    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * @param menuName The menuName
     */
    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * @param menuType The menuType
     */
    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    /**
     * @param messageToBeShown The messageToBeShown
     */
    public void setMessageToBeShown(String messageToBeShown) {
        this.messageToBeShown = messageToBeShown;
    }

    /**
     * @param processId The processId
     */
    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * @param styleFormat The styleFormat
     */
    public void setStyleFormat(String styleFormat) {
        this.styleFormat = styleFormat;
    }

    /**
     * @param subMenu The subMenu
     */
    public void setSubMenu(List<SubMenuItem> subMenu) {
        this.subMenu = subMenu;
    }

    /**
     * @param templateCode The templateCode
     */
    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    /**
     * @param viexUrl The viexUrl
     */
    public void setViexUrl(String viexUrl) {
        this.viexUrl = viexUrl;
    }

}
