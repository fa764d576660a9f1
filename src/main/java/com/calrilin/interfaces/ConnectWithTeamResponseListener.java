/*
 * Callback through which a caller receives the wrapped result of a connect-with-team request.
 */
package com.calrilin.interfaces;

import com.calrilin.home.model.ConnectWithTeamResponse;
import com.calrilin.network.Resource;

public interface ConnectWithTeamResponseListener {
    void onConnectWithTeamResponse(Resource<ConnectWithTeamResponse> resource);
}
