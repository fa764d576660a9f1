/*
 * Wraps the list of RecomendedVideoResponse items in the field recommended, which stays null until
 * it is set or deserialized.
 */
package com.calrilin.home.model;

import java.util.List;

public class RecommendedVideoParentResponse {
    List<RecomendedVideoResponse> recommended;

    public List<RecomendedVideoResponse> getRecommended() {
        return recommended;
    }

    public void setRecommended(List<RecomendedVideoResponse> recommended) {
        this.recommended = recommended;
    }
}
