/*
 * Callback delivering the wrapped result of a content-info request as a single video item.
 */
package com.calrilin.interfaces;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.network.Resource;

public interface OnContentInfoAPIListener {
    void onContentInfoResponse(Resource<RecomendedVideoResponse> recomendedVideoResponseResource);
}
