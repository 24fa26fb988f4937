/*
 * ButterKnife entry point for DialogCustomerService. bind wraps the dialog, finder and source in a
 * new DialogCustomerService_ViewBinding and returns it as the Unbinder.
 */
package com.belsalin.hsl.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogCustomerService_ViewBinder implements ViewBinder<DialogCustomerService> {
  @Override public Unbinder bind(Finder finder, DialogCustomerService target, Object source) {
    return new DialogCustomerService_ViewBinding<>(target, finder, source);
  }
}
