/*
 * ButterKnife entry point for DialogRegister. bind returns a new DialogRegister_ViewBinding over
 * the dialog, finder and source.
 */
package com.belsalin.hsl.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogRegister_ViewBinder implements ViewBinder<DialogRegister> {
  @Override public Unbinder bind(Finder finder, DialogRegister target, Object source) {
    return new DialogRegister_ViewBinding<>(target, finder, source);
  }
}
