/*
 * Finds the refresh layout (R.id.swipe) and the swipe-menu list (R.id.list_swipe_target) in the
 * source and writes them into the target's fields. Unbind nulls both fields and drops the target,
 * so a second call throws IllegalStateException.
 */
package com.belsalin.hsl.widget.autoloadding;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.swipemenulistview.SwipeMenuListView;

public class SuperSwipeMenuListView_ViewBinding<T extends SuperSwipeMenuListView> implements Unbinder {
    protected T target;

    public SuperSwipeMenuListView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Same ids as SuperRecyclerView, but the list id must resolve to a SwipeMenuListView here,
        // or the required lookup fails.
        target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeView'", SwipeRefreshLayout.class);
        target.swipeMenuListView = finder.findRequiredViewAsType(source, R.id.list_swipe_target, "field 'swipeMenuListView'", SwipeMenuListView.class);

    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeView = null;
        target.swipeMenuListView = null;


        this.target = null;
    }
}
