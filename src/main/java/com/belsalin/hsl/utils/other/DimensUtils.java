/*
 * Converts dp to pixels, rounding to the nearest: 10dp at density 2.75 gives 28.
 */
package com.belsalin.hsl.utils.other;

import android.content.Context;

public class DimensUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
