/*
 * Sorts recommended items by ascending priority, subtracting the right-hand priority from the
 * left-hand one.
 */
package com.calrilin.home.model;

import java.util.Comparator;

public class RecomendedVideoResponseComparator implements Comparator<RecomendedVideoResponse> {
    @Override
    public int compare(RecomendedVideoResponse lhs, RecomendedVideoResponse rhs) {
        return lhs.getPriority() - rhs.getPriority();
    }
}
