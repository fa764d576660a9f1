/*
 * Event posted on the EventBus when a speed test ends, carrying the request object that holds that
 * run's download, upload and ISP results.
 */
package com.calrilin.speedtest;

public class EventSpeedTest {
    private SpeedTestRequest mSpeedTestRequest;

    public EventSpeedTest(SpeedTestRequest speedTestRequest) {
        mSpeedTestRequest = speedTestRequest;
    }

    public SpeedTestRequest getmSpeedTestRequest() {
        return mSpeedTestRequest;
    }

    public void setmSpeedTestRequest(SpeedTestRequest mSpeedTestRequest) {
        this.mSpeedTestRequest = mSpeedTestRequest;
    }
}
