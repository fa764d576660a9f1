/*
 * Gson-mapped holder for the single consentFormEnabled flag. It is a primitive boolean, so a reply
 * without the key reads as false.
 */
package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

public class ConsentFormResponse {

    @SerializedName("consentFormEnabled")
    private boolean consentFormEnabled;

    /**
     * @return The consentFormEnabled
     */
    public boolean isConsentFormEnabled() {
        return consentFormEnabled;
    }

    /**
     * @param consentFormEnabled The consentFormEnabled
     */
    public void setConsentFormEnabled(boolean consentFormEnabled) {
        this.consentFormEnabled = consentFormEnabled;
    }


}
