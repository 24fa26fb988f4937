/*
 * Binds the views of a JobFragment by returning a JobFragment_ViewBinding built from the given
 * finder and source.
 */
package com.belsalin.hsl.view.job.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JobFragment_ViewBinder implements ViewBinder<JobFragment> {
  @Override public Unbinder bind(Finder finder, JobFragment target, Object source) {
    return new JobFragment_ViewBinding<>(target, finder, source);
  }
}
