/*
 * Gson-mapped holder for one "autoSuggest" string taken from a JSON response.
 */
package com.calrilin.search.model;

import com.google.gson.annotations.SerializedName;

public class AutoCompleteResponse {

    @SerializedName ("autoSuggest")
    private String autoSuggest;

    public String getAutoSuggest() {
        return autoSuggest;
    }

    public void setAutoSuggest(String autoSuggest) {
        this.autoSuggest = autoSuggest;
    }
}
