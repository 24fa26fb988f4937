/*
 * Lets ButterKnife bind a FellowFragment by creating a FellowFragment_ViewBinding, which is also
 * the Unbinder returned.
 */
package com.belsalin.hsl.view.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FellowFragment_ViewBinder implements ViewBinder<FellowFragment> {
  @Override
  public Unbinder bind(Finder finder, FellowFragment target, Object source) {
    return new FellowFragment_ViewBinding<>(target, finder, source);
  }
}
