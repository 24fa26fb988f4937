/*
 * Creates the BaseFragment binding over the inflated view and returns it as the Unbinder the
 * fragment keeps.
 */
package com.belsalin.hsl.code.base.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragment_ViewBinder implements ViewBinder<BaseFragment> {
  @Override public Unbinder bind(Finder finder, BaseFragment target, Object source) {
    return new BaseFragment_ViewBinding<>(target, finder, source);
  }
}
