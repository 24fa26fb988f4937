/*
 * Finds the refresh layout (R.id.swipe) and the auto-loading list (R.id.list_swipe_target) in the
 * source and stores them in the target's fields. Unbind clears both fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.belsalin.hsl.widget.autoloadding;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;

public class SuperRecyclerView_ViewBinding<T extends SuperRecyclerView> implements Unbinder {
    protected T target;

    public SuperRecyclerView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if either view is missing or has another type, so the
        // layout must contain both ids.
        target.swipeView = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeView'", SwipeRefreshLayout.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_swipe_target, "field 'recyclerView'", RecyclerViewAutoLoadding.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeView = null;
        target.recyclerView = null;

        this.target = null;
    }
}
