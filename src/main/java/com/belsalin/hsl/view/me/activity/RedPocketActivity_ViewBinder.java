/*
 * Creates the RedPocketActivity_ViewBinding that looks up the activity's views; the returned
 * Unbinder later releases them.
 */
package com.belsalin.hsl.view.me.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPocketActivity_ViewBinder implements ViewBinder<RedPocketActivity> {
  @Override public Unbinder bind(Finder finder, RedPocketActivity target, Object source) {
    return new RedPocketActivity_ViewBinding<>(target, finder, source);
  }
}
