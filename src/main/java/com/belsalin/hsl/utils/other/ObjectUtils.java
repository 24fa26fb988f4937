package com.belsalin.hsl.utils.other;

/**
 * Title : ObjectUtils.java
 */
public class ObjectUtils {
}
