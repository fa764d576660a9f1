/*
 * Member-less marker annotation with source retention and no @Target restriction.
 */
package com.calrilin.utils.anno;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResBean {

}
