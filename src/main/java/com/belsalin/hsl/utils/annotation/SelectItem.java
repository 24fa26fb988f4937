/*
 * Runtime-retained marker annotation for fields with no attributes; it only matters to code that
 * reads it by reflection.
 */
package com.belsalin.hsl.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface SelectItem {
}
