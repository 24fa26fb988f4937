/*
 * Gives ButterKnife a binder for MyFellowActivity that returns a MyFellowActivity_ViewBinding for
 * the activity and its view source.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFellowActivity_ViewBinder implements ViewBinder<MyFellowActivity> {
    @Override
    public Unbinder bind(Finder finder, MyFellowActivity target, Object source) {
        return new MyFellowActivity_ViewBinding<MyFellowActivity>(target, finder, source);
    }
}
