/*
 * ButterKnife entry point for DialogRegisterFellow. bind builds a DialogRegisterFellow_ViewBinding
 * for the dialog, finder and source and returns it as the Unbinder.
 */
package com.belsalin.hsl.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogRegisterFellow_ViewBinder implements ViewBinder<DialogRegisterFellow> {
  @Override public Unbinder bind(Finder finder, DialogRegisterFellow target, Object source) {
    return new DialogRegisterFellow_ViewBinding<>(target, finder, source);
  }
}
