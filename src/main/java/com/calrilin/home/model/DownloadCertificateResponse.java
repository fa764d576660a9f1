/*
 * Gson-mapped holder for a downloadable certificate's name and image path. The path comes from the
 * snake_case key cert_img_path, and either field stays null if its key is absent.
 */
package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

public class DownloadCertificateResponse {

    @SerializedName("cert_img_path")
    private String certImgPath;
    @SerializedName("certName")
    private String certName;

    /**
     * @return The certImgPath
     */
    public String getCertImgPath() {
        return certImgPath;
    }

    /**
     * @param certImgPath The cert_img_path
     */
    public void setCertImgPath(String certImgPath) {
        this.certImgPath = certImgPath;
    }

    /**
     * @return The certName
     */
    public String getCertName() {
        return certName;
    }

    /**
     * @param certName The certName
     */
    public void setCertName(String certName) {
        this.certName = certName;
    }

}
