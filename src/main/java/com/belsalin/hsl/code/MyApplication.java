/*
 * Stores the application context and the internal cache directory path in statics during onCreate;
 * both stay null until that runs, so readers must run after the application has started.
 */
package com.belsalin.hsl.code;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    public static String appSDCachePath;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        appSDCachePath = getCacheDir().getAbsolutePath();
    }

    public static Context getContext() {
        return context;
    }
}
