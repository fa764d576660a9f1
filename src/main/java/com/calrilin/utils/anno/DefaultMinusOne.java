/*
 * Marker annotation for methods, kept only in source and dropped by the compiler.
 */
package com.calrilin.utils.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface DefaultMinusOne {
}
