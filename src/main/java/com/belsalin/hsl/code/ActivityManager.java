/*
 * Tracks every open screen in one shared list. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy, and exitAllActivity finishes them all at once. The holder class creates the
 * single instance on the first getInstance call.
 */
package com.belsalin.hsl.code;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens, so that logging out can close them all.
 */
public class ActivityManager {

    private final List<Activity> activities = new ArrayList<>();

    private static class SingletonHolder {
        private static final ActivityManager INSTANCE = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitAllActivity() {
        // Loops over a copy, then clears the list, so no finished screen stays listed; each
        // screen's later removeActivity call then finds nothing to remove.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
