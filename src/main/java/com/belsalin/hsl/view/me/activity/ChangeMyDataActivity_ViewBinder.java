/*
 * Creates the ChangeMyDataActivity_ViewBinding that fills the activity's bound views, passing the
 * finder and source on unchanged.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeMyDataActivity_ViewBinder implements ViewBinder<ChangeMyDataActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeMyDataActivity target, Object source) {
    return new ChangeMyDataActivity_ViewBinding<>(target, finder, source);
  }
}
