package com.belsalin.hsl.utils.ui;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.belsalin.hsl.widget.button.FlatButton;

/**
 * Counts down on the send-code button, disabled until the time is up.
 */
public class MessageValidateTimer extends CountDownTimer {

    private final FlatButton button;
    private final CharSequence text;

    /**
     * The label is saved before any tick changes it, so onFinish can restore it; the colour is set
     * once, here. Nothing runs until start() is called.
     */
    public MessageValidateTimer(FlatButton button, long millisInFuture, long countDownInterval, int colorRes) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
        button.setTextColor(ContextCompat.getColor(button.getContext(), colorRes));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on every tick, so the button cannot be pressed again mid-count.
        button.setEnabled(false);
        // Seconds are truncated: 59999 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
