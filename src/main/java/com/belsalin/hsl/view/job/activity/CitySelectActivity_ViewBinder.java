/*
 * Creates a CitySelectActivity_ViewBinding for the target when ButterKnife binds the activity,
 * wiring its annotated views and click handler.
 */
package com.belsalin.hsl.view.job.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CitySelectActivity_ViewBinder implements ViewBinder<CitySelectActivity> {
  @Override
  public Unbinder bind(Finder finder, CitySelectActivity target, Object source) {
    return new CitySelectActivity_ViewBinding<>(target, finder, source);
  }
}
