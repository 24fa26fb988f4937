/*
 * Builds regex strings in which . excludes line breaks, so getFixLength(6) gives ^.{6}$, which
 * matches six characters on one line.
 */
package com.belsalin.hsl.utils.other;

/**
 * Patterns for form inputs.
 */
public class Validators {

    /**
     * Exactly length characters.
     */
    public static String getFixLength(int length) {
        return "^.{" + length + "}$";
    }

    /**
     * At least length characters.
     */
    public static String getLenghMinRegex(int length) {
        return "^.{" + length + ",}$";
    }
}
