/*
 * Lets ButterKnife bind a CommissionFragment by creating a CommissionFragment_ViewBinding, which
 * is also the Unbinder returned.
 */
package com.belsalin.hsl.view.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommissionFragment_ViewBinder implements ViewBinder<CommissionFragment> {
  @Override
  public Unbinder bind(Finder finder, CommissionFragment target, Object source) {
    return new CommissionFragment_ViewBinding<>(target, finder, source);
  }
}
