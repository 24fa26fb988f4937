/*
 * Wires CommissionFragment to its layout. The constructor finds each bound view through the
 * Finder, assigns it to the fragment's field and sends clicks on the withdraw row to
 * target.onClick. unbind reverses this: it calls the superclass, clears every field, then detaches
 * the click listener. Binding therefore has to happen after the layout exists, and unbind must not
 * be called twice, because it dereferences the saved view.
 */
package com.belsalin.hsl.view.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.fragment.BaseFragment_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CommissionFragment_ViewBinding<T extends CommissionFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Holds the withdraw row so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view2131493293;

  public CommissionFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string goes into ButterKnife's error message if the layout lacks this
    // required id.
    view = finder.findRequiredView(source, R.id.rl_withdraw_now_commission, "field 'rl_withdraw_now_commission' and method 'onClick'");
    target.rl_withdraw_now_commission = finder.castView(view, R.id.rl_withdraw_now_commission, "field 'rl_withdraw_now_commission'", AutoRelativeLayout.class);
    view2131493293 = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so one fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_ismanager = finder.findRequiredViewAsType(source, R.id.ll_ismanager, "field 'll_ismanager'", AutoLinearLayout.class);
    target.tv_reward_all = finder.findRequiredViewAsType(source, R.id.tv_reward_all, "field 'tv_reward_all'", TextView.class);
    target.tv_reward_ruzhi = finder.findRequiredViewAsType(source, R.id.tv_reward_ruzhi, "field 'tv_reward_ruzhi'", TextView.class);
    target.tv_reward_tuiguang = finder.findRequiredViewAsType(source, R.id.tv_reward_tuiguang, "field 'tv_reward_tuiguang'", TextView.class);
    target.tv_reward_jixiao = finder.findRequiredViewAsType(source, R.id.tv_reward_jixiao, "field 'tv_reward_jixiao'", TextView.class);
    target.tv_dixin = finder.findRequiredViewAsType(source, R.id.tv_dixin_commission, "field 'tv_dixin'", TextView.class);
    target.tv_butie = finder.findRequiredViewAsType(source, R.id.tv_butie_commission, "field 'tv_butie'", TextView.class);
    target.tv_canbu = finder.findRequiredViewAsType(source, R.id.tv_canbu_commission, "field 'tv_canbu'", TextView.class);
    target.tv_quanqin = finder.findRequiredViewAsType(source, R.id.tv_quanqin_commission, "field 'tv_quanqin'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so clearing the fields below does not depend on what
    // super.unbind() does with the field.
    T target = this.target;

    super.unbind();

    target.rl_withdraw_now_commission = null;
    target.ll_ismanager = null;
    target.tv_reward_all = null;
    target.tv_reward_ruzhi = null;
    target.tv_reward_tuiguang = null;
    target.tv_reward_jixiao = null;
    target.tv_dixin = null;
    target.tv_butie = null;
    target.tv_canbu = null;
    target.tv_quanqin = null;

    // Removes the listener so the row no longer holds a reference back to the fragment.
    view2131493293.setOnClickListener(null);
    view2131493293 = null;
  }
}
