/*
 * A vertical index strip: onDraw splits the height into 27 equal cells and centres one letter in
 * each, and onTouchEvent maps a touch's height to the same cell and passes that letter to the
 * listener while the finger is down or moving.
 */
package com.belsalin.hsl.widget.city_select;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letters A to Z and '#' in a column; touching one reports it.
 */
public class CharBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchLetterChangedListener {
        void onTouchLetter(String s);
    }

    private OnTouchLetterChangedListener onTouchLetterChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CharBar(Context context) {
        this(context, null);
    }

    public CharBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void SetOnTouchLetterChangedListener(OnTouchLetterChangedListener onTouchLetterChangedListener) {
        this.onTouchLetterChangedListener = onTouchLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cell height and text size follow the view height: at 540 px each cell is 20 px, text is
        // 14 px, and letter i sits on baseline 20 × (i + 0.8), so A at 16 and # at 536.
        float cell = (float) getHeight() / LETTERS.length;
        paint.setTextSize(cell * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same cells as onDraw: y = 250 in a 540 px view gives 250 / 540 × 27 = 12.5, truncated to
        // 12, so M.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && onTouchLetterChangedListener != null
                && event.getAction() != MotionEvent.ACTION_UP) {
            onTouchLetterChangedListener.onTouchLetter(LETTERS[index]);
        }
        // Returning true on every event keeps the whole gesture coming to this view.
        return true;
    }
}
