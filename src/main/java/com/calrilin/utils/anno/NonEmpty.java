/*
 * Member-less marker annotation with no @Target or @Retention, so Java's defaults apply.
 */
package com.calrilin.utils.anno;

public @interface NonEmpty {
}
