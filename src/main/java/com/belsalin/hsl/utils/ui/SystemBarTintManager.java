/*
 * Only the status bar is tinted. setStatusBarTintEnabled(true) must come before setTintResource,
 * which otherwise does nothing.
 */
package com.belsalin.hsl.utils.ui;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/**
 * Tints the status bar of a screen.
 */
public class SystemBarTintManager {

    private final Activity activity;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
    }

    public void setTintResource(int colorRes) {
        if (statusBarTintEnabled) {
            // The colour is resolved from the activity's resources and applied to its window at
            // once.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
