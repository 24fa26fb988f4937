/*
 * Binds MyBalanceActivity's views by id and connects three of them to the activity's onClick. Each
 * clickable view is found, cast to its field type and also kept in a private field here, so unbind
 * can later remove its listener. DebouncingOnClickListener passes clicks on to target.onClick,
 * which branches on the view id. unbind runs the parent's unbind first, then nulls the target's
 * fields, clears each kept view's listener and drops the kept view.
 */
package com.belsalin.hsl.view.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyBalanceActivity_ViewBinding<T extends MyBalanceActivity> extends BaseActivity_ViewBinding<T> {
  private View ll_mybankcardView;

  private View rl_withdraw_nowView;

  private View rl_withdraw_recordsView;

  /**
   * target is final so the anonymous listeners below can call its onClick.
   */
  public MyBalanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tv_balance_mybalance = finder.findRequiredViewAsType(source, R.id.tv_balance_mybalance, "field 'tv_balance_mybalance'", TextView.class);
    View view;
    // The message names both the field and the method, so a missing view reports that both depend
    // on this id.
    view = finder.findRequiredView(source, R.id.ll_mybankcard, "field 'll_mybankcard' and method 'onClick'");
    target.ll_mybankcard = finder.castView(view, R.id.ll_mybankcard, "field 'll_mybankcard'", AutoLinearLayout.class);
    ll_mybankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_withdraw_now, "field 'rl_withdraw_now' and method 'onClick'");
    target.rl_withdraw_now = finder.castView(view, R.id.rl_withdraw_now, "field 'rl_withdraw_now'", AutoRelativeLayout.class);
    rl_withdraw_nowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_withdraw_records, "field 'rl_withdraw_records' and method 'onClick'");
    target.rl_withdraw_records = finder.castView(view, R.id.rl_withdraw_records, "field 'rl_withdraw_records'", AutoRelativeLayout.class);
    rl_withdraw_recordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tv_balance_mybalance = null;
    target.ll_mybankcard = null;
    target.rl_withdraw_now = null;
    target.rl_withdraw_records = null;

    // Clearing each listener removes the link from the view back to the activity that the
    // anonymous listener holds.
    ll_mybankcardView.setOnClickListener(null);
    ll_mybankcardView = null;
    rl_withdraw_nowView.setOnClickListener(null);
    rl_withdraw_nowView = null;
    rl_withdraw_recordsView.setOnClickListener(null);
    rl_withdraw_recordsView = null;
  }
}
