/*
 * Null-tolerant list checks: isEmpty treats a null list as empty.
 */
package com.calrilin.utils;

import java.util.List;

/**
 * Helpers for collections.
 */
public class CollectionsUtils {

    private CollectionsUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
