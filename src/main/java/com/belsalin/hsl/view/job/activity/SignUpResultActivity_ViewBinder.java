/*
 * Wraps a SignUpResultActivity in a new SignUpResultActivity_ViewBinding, which binds on
 * construction and releases on unbind.
 */
package com.belsalin.hsl.view.job.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUpResultActivity_ViewBinder
    implements ViewBinder<SignUpResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SignUpResultActivity target, Object source) {
    return new SignUpResultActivity_ViewBinding<>(target, finder, source);
  }
}
