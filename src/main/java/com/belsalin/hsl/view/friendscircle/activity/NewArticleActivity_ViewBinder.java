/*
 * Factory for ButterKnife: bind wraps the activity in a NewArticleActivity_ViewBinding, which
 * fills its bound views and serves as the Unbinder.
 */
package com.belsalin.hsl.view.friendscircle.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewArticleActivity_ViewBinder implements ViewBinder<NewArticleActivity> {
  @Override public Unbinder bind(Finder finder, NewArticleActivity target, Object source) {
    return new NewArticleActivity_ViewBinding<>(target, finder, source);
  }
}
