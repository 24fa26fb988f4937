/*
 * TextView that counts up to a number. showNumberWithAnimation drives the number property from 0
 * to the target through setNumber(int), which rewrites the text on every frame. When the animation
 * ends, the exact value is written through setNumber(double).
 */
package com.belsalin.hsl.widget.countview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class CountView extends TextView {

    /**
     * ObjectAnimator updates this field through the setter named setNumber that takes an int, so
     * renaming that setter stops the animation.
     */
    int number;
    /**
     * Animation length in milliseconds.
     */
    int duration = 1500;
    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Example: 12.7 animates the text through the integers 0 to 12 over 1.5 s with ease-in-out
     * pacing, then the end callback shows "12.7" and stores 12. Android calls onAnimationEnd after
     * a cancel too, so the final value is shown either way.
     */
    public void showNumberWithAnimation(final double number) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(CountView.this, "number", 0, (int)number);
        objectAnimator.setDuration(duration);
        objectAnimator.addListener(new ObjectAnimator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("aaa","动画1");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("aaa","动画2");
                CountView.this.setNumber(number);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("aaa","动画3");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.e("aaa","动画4");
            }


        });
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        //开始动画
        objectAnimator.start();
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        setText(number + "");
    }

    /**
     * The int field is truncated toward zero, but the text shows the full double, so 12.7 displays
     * "12.7" and 5 displays "5.0".
     */
    public void setNumber(double number) {
        this.number = (int)number;
        setText(number + "");
    }
}
