/*
 * Creates a FriendsCircleDetailsActivity_ViewBinding for the given activity, finder and source, so
 * ButterKnife binds this activity through that class.
 */
package com.belsalin.hsl.view.friendscircle.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendsCircleDetailsActivity_ViewBinder implements ViewBinder<FriendsCircleDetailsActivity> {

  @Override public Unbinder bind(Finder finder, FriendsCircleDetailsActivity target, Object source) {
    return new FriendsCircleDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
