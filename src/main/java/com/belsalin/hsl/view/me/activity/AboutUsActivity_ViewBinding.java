/*
 * Binds AboutUsActivity's phone TextView after the base binding has run, and nulls that field
 * again on unbind.
 */
package com.belsalin.hsl.view.me.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> extends BaseActivity_ViewBinding<T> {
  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.tv_phone_aboutus = finder.findRequiredViewAsType(source, R.id.tv_phone_aboutus, "field 'tv_phone_aboutus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy first, so the field can still be cleared after the base unbind has run.
    T target = this.target;

    super.unbind();

    target.tv_phone_aboutus = null;
  }
}
