/*
 * Butter Knife binder for DialogShare that hands its fields and click handler to a new
 * DialogShare_ViewBinding built from the finder and source.
 */
package com.belsalin.hsl.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogShare_ViewBinder implements ViewBinder<DialogShare> {
  @Override
  public Unbinder bind(Finder finder, DialogShare target, Object source) {
    return new DialogShare_ViewBinding<>(target, finder, source);
  }
}
