/*
 * Source-only marker for parameters; its simple name matches java.util.Optional, so watch imports.
 */
package com.calrilin.utils.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.SOURCE)
public @interface Optional {
}
