/*
 * Gson model for one page of video search results. It holds total and page as strings and a list
 * of RecomendedVideoResponse items. The @Expose marks only matter when Gson is built to exclude
 * fields that lack them.
 */
package com.calrilin.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrilin.home.model.RecomendedVideoResponse;

import java.util.List;

public class SearchVideoResponse {
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("page")
    @Expose
    private String page;
    @SerializedName("data")
    @Expose
    private List<RecomendedVideoResponse> data;

    public List<RecomendedVideoResponse> getData() {
        return data;
    }

    public String getPage() {
        return page;
    }

    public String getTotal() {
        return total;
    }

    /**
     * SearchRepository replaces this list with one in which every item is stamped with its page
     * number.
     */
    public void setData(List<RecomendedVideoResponse> data) {
        this.data = data;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
