/*
 * Callback that reports each progress change as the current value and the maximum.
 */
package com.belsalin.hsl.widget.numberprogressbar;

public interface OnProgressBarListener {

    void onProgressChange(int current, int max);

}
