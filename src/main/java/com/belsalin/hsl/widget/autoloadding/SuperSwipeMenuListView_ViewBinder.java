/*
 * Lets ButterKnife bind a SuperSwipeMenuListView by building a SuperSwipeMenuListView_ViewBinding
 * over the given target, finder and source.
 */
package com.belsalin.hsl.widget.autoloadding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuperSwipeMenuListView_ViewBinder implements ViewBinder<SuperSwipeMenuListView> {
    @Override
    public Unbinder bind(Finder finder, SuperSwipeMenuListView target, Object source) {
        return new SuperSwipeMenuListView_ViewBinding<>(target, finder, source);
    }
}
