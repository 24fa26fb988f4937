/*
 * Butter Knife binder for DialogWithdraw that passes the target, finder and source to a new
 * DialogWithdraw_ViewBinding, which does the real binding.
 */
package com.belsalin.hsl.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogWithdraw_ViewBinder implements ViewBinder<DialogWithdraw> {
  @Override
  public Unbinder bind(Finder finder, DialogWithdraw target, Object source) {
    return new DialogWithdraw_ViewBinding<>(target, finder, source);
  }
}
