/*
 * Static view helpers. The status bar height comes from the application context; the other helpers
 * use the context or activity passed in.
 */
package com.belsalin.hsl.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belsalin.hsl.code.MyApplication;

public class UiUtils {

    public static View getInflaterView(Context context, int layoutId) {
        // With a null parent the layout's root layout_ parameters are dropped, so the caller sets
        // them when adding the view.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View getRootView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static int getStatusHeight() {
        Context context = MyApplication.getContext();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks the system dimension up by name and returns 0 when the platform has none.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Hides the soft keyboard, if a view has the focus.
     */
    public static void exitInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
