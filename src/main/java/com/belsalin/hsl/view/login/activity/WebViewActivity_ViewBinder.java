/*
 * ButterKnife binder for WebViewActivity. bind passes the target, finder and source to a new
 * WebViewActivity_ViewBinding, which does the view lookups.
 */
package com.belsalin.hsl.view.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    return new WebViewActivity_ViewBinding<>(target, finder, source);
  }
}
