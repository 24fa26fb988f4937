/*
 * Hands each bind request for a JobDetailsActivity to a new JobDetailsActivity_ViewBinding, which
 * finds the views and wires the clicks.
 */
package com.belsalin.hsl.view.job.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JobDetailsActivity_ViewBinder implements ViewBinder<JobDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, JobDetailsActivity target, Object source) {
    return new JobDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
