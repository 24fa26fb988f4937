/*
 * Supplies the binding for AllFellowsDetailsActivity: bind passes target, finder and source to a
 * new AllFellowsDetailsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllFellowsDetailsActivity_ViewBinder
  implements ViewBinder<AllFellowsDetailsActivity> {

  @Override
  public Unbinder bind(Finder finder, AllFellowsDetailsActivity target, Object source) {
    return new AllFellowsDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
