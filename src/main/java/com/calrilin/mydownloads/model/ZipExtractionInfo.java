package com.calrilin.mydownloads.model;

import com.google.gson.annotations.SerializedName;

/**
 * The password reply for a downloaded course's zip.
 */
public class ZipExtractionInfo {
    @SerializedName("pass")
    private String pass;

    public String getPass() {
        return pass;
    }
}
