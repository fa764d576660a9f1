/*
 * Callback delivering a wrapped calendar-event response for ICS data.
 */
package com.calrilin.interfaces;

import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.network.Resource;

public interface OnICSDataListener {
    void onDataReceived(Resource<CalenderEventResponse> resource);
}
