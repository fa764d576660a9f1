package com.calrilin.video.interfaces;

import com.calrilin.video.model.RatingResponse;

/**
 * Callback that receives a parsed RatingResponse on success or a message otherwise.
 */
public interface RatingsResponseListener {
    void onRatingsSaved(RatingResponse response);

    void onRatingsError(String message);
}
