/*
 * Reads the width from the application's display metrics, so it follows the current orientation.
 */
package com.belsalin.hsl.utils.ui;

import com.belsalin.hsl.code.MyApplication;

/**
 * The screen's size in pixels.
 */
public class ScreenInfoUtils {

    public int getWidth() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
