/*
 * Binds AllFellowsActivity's ViewPager and TabLayout after the base binding, and nulls both on
 * unbind so the views are not held after teardown.
 */
package com.belsalin.hsl.view.me.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;

public class AllFellowsActivity_ViewBinding<T extends AllFellowsActivity> extends BaseActivity_ViewBinding<T> {
  public AllFellowsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if its id is absent or the view has the wrong type, so both views must
    // exist in the layout.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind, so clearing both fields does not depend on this.target
    // afterwards.
    T target = this.target;

    super.unbind();

    target.viewpager = null;
    target.tabLayout = null;
  }
}
