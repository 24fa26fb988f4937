/*
 * A FrameLayout holding a SwipeRefreshLayout field and a SwipeMenuListView field; all three
 * constructors only pass their arguments to FrameLayout, so neither child is created, added or
 * assigned here and both fields start null.
 */
package com.belsalin.hsl.widget.autoloadding;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belsalin.hsl.widget.swipemenulistview.SwipeMenuListView;

/**
 * Pull-to-refresh around a swipe-menu list.
 */
public class SuperSwipeMenuListView extends FrameLayout {

    SwipeRefreshLayout swipeView;

    SwipeMenuListView swipeMenuListView;

    public SuperSwipeMenuListView(Context context) {
        super(context);
    }

    public SuperSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperSwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
