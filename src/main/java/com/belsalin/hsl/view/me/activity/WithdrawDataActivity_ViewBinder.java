/*
 * Returns a new WithdrawDataActivity_ViewBinding for the activity, so all binding happens in that
 * constructor and is undone through the returned Unbinder.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawDataActivity_ViewBinder implements ViewBinder<WithdrawDataActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawDataActivity target, Object source) {
    return new WithdrawDataActivity_ViewBinding<>(target, finder, source);
  }
}
