/*
 * Fills WebViewActivity's webView and toolbar_wv fields after the base binding runs.
 * findRequiredViewAsType fails, naming the field, if a view is missing or of the wrong type.
 * unbind clears the base bindings first, then nulls both fields so the views are not held
 * afterwards.
 */
package com.belsalin.hsl.view.login.activity;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.appbarlayout.SupperToolBar;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> extends BaseActivity_ViewBinding<T> {
  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar_wv = finder.findRequiredViewAsType(source, R.id.toolbar_wv, "field 'toolbar_wv'", SupperToolBar.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.webView = null;
    target.toolbar_wv = null;
  }
}
