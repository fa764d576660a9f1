/*
 * Sorts RecomendedVideoResponse items by page number, ascending, after parsing each page number as
 * an int.
 */
package com.calrilin.home.model;

import java.util.Comparator;

public class SortByPageNumberComparator implements Comparator<RecomendedVideoResponse> {
    @Override
    public int compare(RecomendedVideoResponse o1, RecomendedVideoResponse o2) {
        // Page numbers must be decimal integer strings; a null or non-numeric value makes parseInt
        // throw NumberFormatException out of the sort.
        int firstId = Integer.parseInt(o1.getPageNumber());
        int secondId = Integer.parseInt(o2.getPageNumber());
        return firstId-secondId;
    }
}
