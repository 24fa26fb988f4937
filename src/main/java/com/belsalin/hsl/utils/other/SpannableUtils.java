package com.belsalin.hsl.utils.other;

/**
 * Title : SpannableUtils.java
 */
public class SpannableUtils {
}
