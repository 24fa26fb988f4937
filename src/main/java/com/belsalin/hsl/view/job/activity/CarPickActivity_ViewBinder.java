/*
 * Creates a CarPickActivity_ViewBinding for the given target and view source and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.belsalin.hsl.view.job.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarPickActivity_ViewBinder implements ViewBinder<CarPickActivity> {
  @Override public Unbinder bind(Finder finder, CarPickActivity target, Object source) {
    return new CarPickActivity_ViewBinding<>(target, finder, source);
  }
}
