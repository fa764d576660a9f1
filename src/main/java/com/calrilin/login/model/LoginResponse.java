/*
 * Gson model of the top-level login reply, with each field filled from the JSON key named in its
 * @SerializedName. The accessors only read or store those values, without checks. Keys missing
 * from the reply leave the String fields and the nested beltabex object null, the int field 0 and
 * the boolean field false, so callers cannot tell an absent key from those defaults.
 */
package com.calrilin.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse
{
    /**
     * Nested object that is null when the reply has no beltabex key, so callers must check before
     * reading its fields.
     */
    @SerializedName("beltabex")
    private LoginBeltaBexResponse beltabex;

    @SerializedName("channelCode")
    private String channelCode;

    @SerializedName("chat")
    private String chat;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("cwm")
    private String cwm;

    @SerializedName("dj")
    private String dj;

    @SerializedName("email")
    private String email;

    /**
     * Filled from the key cpwd, not from a key named like the field; as a primitive int it stays 0
     * when the key is absent.
     */
    @SerializedName("cpwd")
    private int forceChangePass;

    @SerializedName("full_name")
    private String fullName;

    /**
     * This is a primitive boolean, so a reply without this key reads as false, the same as an
     * explicit false.
     */
    @SerializedName("isFirstTimeLoggedIn")
    private boolean isFirstTimeLoggedIn;

    /**
     * Kept as a String rather than a boolean, so callers compare its text themselves.
     */
    @SerializedName("is_viex")
    private String isViex;

    /**
     * Gson reads and writes this field directly, so renaming the accessors isWelcomeVideo() and
     * setWelcomeVideo() does not affect parsing; only the annotation value ties the field to
     * is_wlcm_video.
     */
    @SerializedName("is_wlcm_video")
    private String isWelcomeVideo;

    @SerializedName("iso_code")
    private String isoCode;

    @SerializedName("lb")
    private String lb;

    @SerializedName("qr")
    private String qr;

    @SerializedName("wlcm")
    private String showWelcomeScreen;

    @SerializedName("sj")
    private String sj;

    @SerializedName("st")
    private String st;

    /**
     * The field keeps the key's underscore spelling, and getTools_url and setTools_url follow it.
     */
    @SerializedName("tools_url")
    private String tools_url;

    /**
     * Its accessors keep the lowercase u, as getuChannelName and setuChannelName; uRoleName below
     * follows the same pattern.
     */
    @SerializedName("uChannelName")
    private String uChannelName;

    @SerializedName("uRoleName")
    private String uRoleName;

    @SerializedName("username")
    private String username;

    @SerializedName("welcome_video_url")
    private String welcomeVideoUrl;

    public LoginBeltaBexResponse getBeltabex()
    {
        return beltabex;
    }

    public String getChannelCode()
    {
        return channelCode;
    }

    public String getChat()
    {
        return chat;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getCwm()
    {
        return cwm;
    }

    public String getDj()
    {
        return dj;
    }

    public String getEmail()
    {
        return email;
    }

    public int getForceChangePass()
    {
        return forceChangePass;
    }

    public String getFullName()
    {
        return fullName;
    }

    public String getIsViex()
    {
        return isViex;
    }

    public String getIsoCode()
    {
        return isoCode;
    }

    public String getLb()
    {
        return lb;
    }

    public String getQr()
    {
        return qr;
    }

    public String getSj()
    {
        return sj;
    }

    public String getSt()
    {
        return st;
    }

    public String getTools_url() { return tools_url; }

    public String getUsername()
    {
        return username;
    }

    public String getWelcomeVideoUrl()
    {
        return welcomeVideoUrl;
    }

    public String getuChannelName()
    {
        return uChannelName;
    }

    public String getuRoleName()
    {
        return uRoleName;
    }

    public boolean isFirstTimeLoggedIn()
    {
        return isFirstTimeLoggedIn;
    }

    /**
     * Despite the is prefix, this returns the String read from the key wlcm, which may be null,
     * not a boolean.
     */
    public String isShowWelcomeScreen()
    {
        return showWelcomeScreen;
    }

    /**
     * Returns the String from is_wlcm_video, possibly null, so callers cannot test it as a boolean
     * directly.
     */
    public String isWelcomeVideo()
    {
        return isWelcomeVideo;
    }

    public void setBeltabex(LoginBeltaBexResponse beltabex)
    {
        this.beltabex = beltabex;
    }

    public void setChannelCode(String channelCode)
    {
        this.channelCode = channelCode;
    }

    public void setChat(String chat)
    {
        this.chat = chat;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setCwm(String cwm)
    {
        this.cwm = cwm;
    }

    public void setDj(String dj)
    {
        this.dj = dj;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * The setter drops the is prefix while the getter isFirstTimeLoggedIn() keeps it; both use the
     * same field.
     */
    public void setFirstTimeLoggedIn(boolean firstTimeLoggedIn)
    {
        isFirstTimeLoggedIn = firstTimeLoggedIn;
    }

    public void setForceChangePass(int forceChangePass)
    {
        this.forceChangePass = forceChangePass;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public void setIsViex(String isViex) { this.isViex = isViex; }

    public void setIsoCode(String isoCode) {this.isoCode = isoCode;}

    public void setLb(String lb) { this.lb = lb; }

    public void setQr(String qr)
    {
        this.qr = qr;
    }

    public void setShowWelcomeScreen(String showWelcomeScreen)
    {
        this.showWelcomeScreen = showWelcomeScreen;
    }

    public void setSj(String sj)
    {
        this.sj = sj;
    }

    public void setSt(String st)
    {
        this.st = st;
    }

    public void setTools_url(String tools_url) { this.tools_url = tools_url; }

    public void setUsername(String username)
    {
        this.username = username;
    }

    /**
     * Stores into isWelcomeVideo, the field read back by isWelcomeVideo() and filled by Gson from
     * is_wlcm_video.
     */
    public void setWelcomeVideo(String welcomeVideo)
    {
        isWelcomeVideo = welcomeVideo;
    }

    public void setWelcomeVideoUrl(String welcomeVideoUrl)
    {
        this.welcomeVideoUrl = welcomeVideoUrl;
    }

    public void setuChannelName(String uChannelName)
    {
        this.uChannelName = uChannelName;
    }

    public void setuRoleName(String uRoleName)
    {
        this.uRoleName = uRoleName;
    }
}
