/*
 * A row of equal-width text segments built from the texts attribute, split at '|'. Each segment's
 * click first marks it through setCurrentIndex and then reports its index to the listener, so the
 * listener sees the new marking. setCurrentIndex recolours every child, swapping white and
 * main_color between the marked segment and the rest; the first segment starts marked.
 */
package com.belsalin.hsl.widget.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsalin.hsl.R;

/**
 * Segments side by side, titled from app:texts ("工友|佣金"). A tap marks its segment and reports
 * its index; setCurrentIndex marks one without reporting.
 */
public class SegmentControl extends LinearLayout {

    private final String[] texts;
    private OnSegmentControlClickListener onSegmentControlClickListener;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String all = array.getString(R.styleable.SegmentControl_texts);
        array.recycle();
        // '|' is escaped because split takes a regex; 'A|B|C' gives three segments, and a missing
        // attribute gives none, leaving setCurrentIndex(0) with nothing to mark.
        texts = all == null ? new String[0] : all.split("\\|");
        for (int i = 0; i < texts.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            TextView segment = new TextView(context);
            segment.setText(texts[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentIndex(index);
                    if (onSegmentControlClickListener != null) {
                        onSegmentControlClickListener.onSegmentControlClick(index);
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally: three segments in 300 px get 100 px
            // each.
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentIndex(0);
    }

    /**
     * The array itself is returned, so a change made by the caller changes it here too, though not
     * the segment texts.
     */
    public String[] getText() {
        return texts;
    }

    /**
     * Every child is cast to TextView, so nothing else may be added to this layout; an index
     * outside the range leaves all segments unmarked.
     */
    public void setCurrentIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            segment.setSelected(i == index);
            segment.setBackgroundResource(i == index ? R.color.white : R.color.main_color);
            segment.setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.white));
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener onSegmentControlClickListener) {
        this.onSegmentControlClickListener = onSegmentControlClickListener;
    }
}
