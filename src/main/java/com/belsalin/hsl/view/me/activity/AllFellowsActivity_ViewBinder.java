/*
 * Butter Knife ViewBinder for AllFellowsActivity that creates the binding which fills and clears
 * its ViewPager and TabLayout fields.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllFellowsActivity_ViewBinder implements ViewBinder<AllFellowsActivity> {
  @Override
  public Unbinder bind(Finder finder, AllFellowsActivity target, Object source) {
    return new AllFellowsActivity_ViewBinding<>(target, finder, source);
  }
}
