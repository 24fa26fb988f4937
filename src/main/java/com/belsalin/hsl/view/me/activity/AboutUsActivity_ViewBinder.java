/*
 * Butter Knife ViewBinder for AboutUsActivity that returns a new binding, which fills and later
 * clears its views.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
