/*
 * Hands a RecommendFriendsActivity to a new RecommendFriendsActivity_ViewBinding, whose
 * constructor does all the binding and whose unbind releases it.
 */
package com.belsalin.hsl.view.job.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFriendsActivity_ViewBinder
    implements ViewBinder<RecommendFriendsActivity> {
  @Override
  public Unbinder bind(Finder finder, RecommendFriendsActivity target, Object source) {
    return new RecommendFriendsActivity_ViewBinding<>(target, finder, source);
  }
}
