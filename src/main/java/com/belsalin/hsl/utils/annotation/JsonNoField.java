package com.belsalin.hsl.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gson JsonNoField
 * 不需要序列化
 * 序列化/反序列化时使用
 * @see com.google.gson.Gson
 * @see com.google.gson.annotations.Expose
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface JsonNoField {
}
