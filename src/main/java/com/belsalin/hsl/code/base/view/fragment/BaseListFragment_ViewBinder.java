/*
 * Creates the BaseListFragment binding, which fills the toolbar through its parent class and the
 * list view itself, and returns it as the Unbinder.
 */
package com.belsalin.hsl.code.base.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseListFragment_ViewBinder implements ViewBinder<BaseListFragment> {
  @Override public Unbinder bind(Finder finder, BaseListFragment target, Object source) {
    return new BaseListFragment_ViewBinding<>(target, finder, source);
  }
}
