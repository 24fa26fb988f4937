/*
 * Creates the MyBalanceActivity_ViewBinding that fills the activity's bound views and click
 * listeners, passing the finder and source through.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBalanceActivity_ViewBinder implements ViewBinder<MyBalanceActivity> {
  @Override
  public Unbinder bind(Finder finder, MyBalanceActivity target, Object source) {
    return new MyBalanceActivity_ViewBinding<>(target, finder, source);
  }
}
