/*
 * Gives ButterKnife a binder for MyWorkActivity that returns a MyWorkActivity_ViewBinding for the
 * activity and its view source.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWorkActivity_ViewBinder implements ViewBinder<MyWorkActivity> {
    @Override
    public Unbinder bind(Finder finder, MyWorkActivity target, Object source) {
        return new MyWorkActivity_ViewBinding<MyWorkActivity>(target, finder, source);
    }
}
