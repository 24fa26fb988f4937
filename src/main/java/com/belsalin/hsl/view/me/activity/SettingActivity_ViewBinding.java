/*
 * Looks up SettingActivity's annotated views, stores them in its fields, and sends clicks on the
 * exit button, the about row and the clear-cache row to its single onClick, which tells them apart
 * by id. Each clickable view is also kept in a private field, so unbind can detach its listener
 * after the activity's fields are cleared.
 */
package com.belsalin.hsl.view.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.button.FlatButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  private View viewBtnExit;
  private View viewRlAboutusSetting;
  private View viewRlClearcacheSetting;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // missing from activity_setting.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btn_exit' and method 'onClick'");
    target.btn_exit = finder.castView(view, R.id.btn_exit, "field 'btn_exit'", FlatButton.class);
    viewBtnExit = view;
    // Debouncing drops a click that arrives right after another, so one quick double tap cannot
    // trigger logout or cache clearing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_aboutus_setting, "field 'rl_aboutus_setting' and method 'onClick'");
    target.rl_aboutus_setting = finder.castView(view, R.id.rl_aboutus_setting, "field 'rl_aboutus_setting'", AutoRelativeLayout.class);
    viewRlAboutusSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clearcache_setting, "field 'rl_clearcache_setting' and method 'onClick'");
    target.rl_clearcache_setting = finder.castView(view, R.id.rl_clearcache_setting, "field 'rl_clearcache_setting'", AutoRelativeLayout.class);
    viewRlClearcacheSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cache gets no listener, so it needs only a typed lookup and no private view field.
    target.tv_cache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.btn_exit = null;
    target.rl_aboutus_setting = null;
    target.rl_clearcache_setting = null;
    target.tv_cache = null;

    // Listeners are removed through the saved views, because the activity's fields were already
    // set to null above.
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewRlAboutusSetting.setOnClickListener(null);
    viewRlAboutusSetting = null;
    viewRlClearcacheSetting.setOnClickListener(null);
    viewRlClearcacheSetting = null;

  }
}
