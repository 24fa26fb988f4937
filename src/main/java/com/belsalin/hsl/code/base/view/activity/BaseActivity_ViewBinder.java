/*
 * Creates the BaseActivity binding, which fills the screen's view fields as it is constructed, and
 * returns it as the Unbinder the screen keeps.
 */
package com.belsalin.hsl.code.base.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return new BaseActivity_ViewBinding<>(target, finder, source);
  }
}
