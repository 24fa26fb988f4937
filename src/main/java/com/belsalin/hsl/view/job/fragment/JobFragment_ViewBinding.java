/*
 * Looks up the five views that JobFragment injects, after the base list bindings are made, and
 * sets those fields to null again on unbind.
 */
package com.belsalin.hsl.view.job.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.fragment.BaseListFragment_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class JobFragment_ViewBinding<T extends JobFragment> extends BaseListFragment_ViewBinding<T> {
  public JobFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required and type-checked, so a missing or wrongly typed view fails with the
    // quoted field name instead of leaving the field null.
    target.btn_recommend_friends = finder.findRequiredViewAsType(source, R.id.btn_recommend_friends, "field 'btn_recommend_friends'", Button.class);
    target.btn_my_custom_service = finder.findRequiredViewAsType(source, R.id.btn_my_custom_service, "field 'btn_my_custom_service'", Button.class);
    target.ll_city = finder.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    target.tv_city_jobfragment = finder.findRequiredViewAsType(source, R.id.tv_city_jobfragment, "field 'tv_city_jobfragment'", TextView.class);
    target.ll_search = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", AutoLinearLayout.class);
  }

  @Override public void unbind() {
    // Keeps the target in a local variable before super.unbind runs, so these fields are nulled
    // even if the base unbind clears its stored target.
    T target = this.target;

    super.unbind();

    target.btn_recommend_friends = null;
    target.btn_my_custom_service = null;
    target.ll_city = null;
    target.tv_city_jobfragment = null;
    target.ll_search = null;
  }
}
