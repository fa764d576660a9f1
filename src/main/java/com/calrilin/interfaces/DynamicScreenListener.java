/*
 * Callback that delivers the wrapped start-screen response for a dynamically built screen.
 */
package com.calrilin.interfaces;

import com.calrilin.home.model.StartScreenResponse;
import com.calrilin.network.Resource;

public interface DynamicScreenListener {
    void onDynamicScreenReceive(Resource<StartScreenResponse> resource);
}
