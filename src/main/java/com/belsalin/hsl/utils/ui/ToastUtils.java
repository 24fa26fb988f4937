/*
 * Shows a short toast from the application context, so no activity is needed.
 */
package com.belsalin.hsl.utils.ui;

import android.widget.Toast;

import com.belsalin.hsl.code.MyApplication;

public class ToastUtils {

    public static void getToastShort(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
