/*
 * Gives ButterKnife a binder for MyDataActivity that returns a MyDataActivity_ViewBinding, whose
 * unbind() later releases the views.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDataActivity_ViewBinder implements ViewBinder<MyDataActivity> {
    @Override
    public Unbinder bind(Finder finder, MyDataActivity target, Object source) {
        return new MyDataActivity_ViewBinding<MyDataActivity>(target, finder, source);
    }
}
