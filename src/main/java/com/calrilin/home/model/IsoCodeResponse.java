package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON key is "username" in lower case while the field is userName.
 */
public class IsoCodeResponse {

    @SerializedName("iso_code")
    private String isoCode;
    @SerializedName("username")
    private String userName;

    /**
     * @return The isoCode
     */
    public String getIsoCode() {
        return isoCode;
    }

    /**
     * @param isoCode The iso_code
     */
    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName The userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

}
