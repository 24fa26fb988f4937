/*
 * Creates the BaseListActivity binding, which also fills the toolbar through its parent class, and
 * returns it as the screen's Unbinder.
 */
package com.belsalin.hsl.code.base.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseListActivity_ViewBinder implements ViewBinder<BaseListActivity> {
  @Override public Unbinder bind(Finder finder, BaseListActivity target, Object source) {
    return new BaseListActivity_ViewBinding<>(target, finder, source);
  }
}
