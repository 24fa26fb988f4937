/*
 * Assigns a BaseFragment's toolbar from its view on construction and clears it on unbind;
 * BaseListFragment_ViewBinding extends this class.
 */
package com.belsalin.hsl.code.base.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.appbarlayout.SupperToolBar;

/**
 * The toolbar is optional: layouts without one leave it null.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  public BaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", SupperToolBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
