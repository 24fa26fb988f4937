/*
 * Lets ButterKnife bind a SuperRecyclerView by building a SuperRecyclerView_ViewBinding over the
 * given target, finder and source.
 */
package com.belsalin.hsl.widget.autoloadding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuperRecyclerView_ViewBinder implements ViewBinder<SuperRecyclerView> {
    @Override
    public Unbinder bind(Finder finder, SuperRecyclerView target, Object source) {
        return new SuperRecyclerView_ViewBinding<>(target, finder, source);
    }
}
