/*
 * Callback contract signalling the start of a compression step and delivering its result.
 */
package com.calrilin.network.listener;

import com.calrilin.home.model.RecomendedVideoResponse;

public interface AscomZipperCompleteListener {

        public void onCompressDone(RecomendedVideoResponse path);
        public void onStartCompressProgress();
}
