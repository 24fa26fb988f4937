/*
 * Creates a SearchActivity_ViewBinding for the activity; that constructor does the binding and its
 * unbind undoes it.
 */
package com.belsalin.hsl.view.job.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder
    implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
