/*
 * Gson-mapped holder for a user's total metcoin count, kept as a long. A missing totalMetcoins key
 * leaves it at 0, the same as a real zero.
 */
package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

public class MetCoinCountResponse {

    @SerializedName("totalMetcoins")
    private long totalMetcoins;
    /**
     *
     * @return
     * The totalMetcoins
     */
    public long getTotalMetcoins() {
        return totalMetcoins;
    }

    /**
     *
     * @param totalMetcoins
     * The totalMetcoins
     */
    public void setTotalMetcoins(long totalMetcoins) {
        this.totalMetcoins = totalMetcoins;
    }

}
