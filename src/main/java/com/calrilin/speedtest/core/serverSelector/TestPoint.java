package com.calrilin.speedtest.core.serverSelector;

/**
 * A server to measure against: its base URL and the paths, relative to it, of the download,
 * upload, ping and client-address endpoints.
 */
public class TestPoint {
    private final String name;
    private final String server;
    private final String dlURL;
    private final String ulURL;
    private final String pingURL;
    private final String getIpURL;

    public TestPoint(String name, String server, String dlURL, String ulURL, String pingURL, String getIpURL) {
        this.name = name;
        this.server = server;
        this.dlURL = dlURL;
        this.ulURL = ulURL;
        this.pingURL = pingURL;
        this.getIpURL = getIpURL;
    }

    public String getServer() {
        return server;
    }

    public String getDlURL() {
        return dlURL;
    }

    public String getUlURL() {
        return ulURL;
    }

    public String getPingURL() {
        return pingURL;
    }

    public String getGetIpURL() {
        return getIpURL;
    }
}
