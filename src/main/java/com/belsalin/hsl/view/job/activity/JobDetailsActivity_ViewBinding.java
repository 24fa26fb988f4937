/*
 * Looks up every view field of JobDetailsActivity in the given source and routes five clickable
 * views to the activity's single onClick method, which switches on the view id. The constructor
 * needs a source that contains all these ids, because findRequiredView throws on a missing one
 * rather than leaving a null. The five clickable views are kept in fields here so that unbind can
 * detach their listeners. unbind then nulls every field that the constructor set on the target.
 */
package com.belsalin.hsl.view.job.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.banner.ConvenientBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhy.autolayout.AutoRelativeLayout;

public class JobDetailsActivity_ViewBinding<T extends JobDetailsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the sign-up row so that unbind can clear its listener. The four view fields below do the
   * same for the ask, collect, recommend and customer-service views, in that order.
   */
  private View view2131493128;

  private View view2131493127;

  private View view2131493125;

  private View view2131493148;

  private View view2131493149;

  /**
   * super binds the base-class views first, and then this constructor assigns the activity's own
   * fields.
   */
  public JobDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tv_distance_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_distance_jobdetail, "field 'tv_distance_jobdetail'", TextView.class);
    View view;
    // The sign-up row is both a field and a click target. It is looked up once as a plain View,
    // cast for the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.rl_signup_jobdetail, "field 'rl_signup_jobdetail' and method 'onClick'");
    target.rl_signup_jobdetail = finder.castView(view, R.id.rl_signup_jobdetail, "field 'rl_signup_jobdetail'", AutoRelativeLayout.class);
    view2131493128 = view;
    // doClick is reached only through DebouncingOnClickListener, which filters out repeated taps.
    // It forwards the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ask_jobdetail, "field 'rl_ask_jobdetail' and method 'onClick'");
    target.rl_ask_jobdetail = finder.castView(view, R.id.rl_ask_jobdetail, "field 'rl_ask_jobdetail'", AutoRelativeLayout.class);
    view2131493127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collect_jobdetail, "field 'rl_collect_jobdetail' and method 'onClick'");
    target.rl_collect_jobdetail = finder.castView(view, R.id.rl_collect_jobdetail, "field 'rl_collect_jobdetail'", AutoRelativeLayout.class);
    view2131493125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are looked up and cast in one step, and nothing else keeps them
    // here.
    target.tv_mission_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_mission_jobdetail, "field 'tv_mission_jobdetail'", TextView.class);
    target.tv_entry_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_entry_jobdetail, "field 'tv_entry_jobdetail'", TextView.class);
    target.tv_benefit_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_benefit_jobdetail, "field 'tv_benefit_jobdetail'", TextView.class);
    target.tv_salary_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_salary_jobdetail, "field 'tv_salary_jobdetail'", TextView.class);
    target.tv_company_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_company_jobdetail, "field 'tv_company_jobdetail'", TextView.class);
    target.tv_sigupnumber_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_sigupnumber_jobdetail, "field 'tv_sigupnumber_jobdetail'", TextView.class);
    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner_jobdetail, "field 'convenientBanner'", ConvenientBanner.class);
    target.tv_collect_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_collect_jobdetail, "field 'tv_collect_jobdetail'", TextView.class);
    target.mv_person = finder.findRequiredViewAsType(source, R.id.mv_person, "field 'mv_person'", MarqueeView.class);
    target.tv_butie_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_butie_jobdetail, "field 'tv_butie_jobdetail'", TextView.class);
    target.tv_cond_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_cond_jobdetail, "field 'tv_cond_jobdetail'", TextView.class);
    target.tv_counddown_jobdetail = finder.findRequiredViewAsType(source, R.id.tv_counddown_jobdetail, "field 'tv_counddown_jobdetail'", TextView.class);
    target.rl_butie_jobdetail = finder.findRequiredViewAsType(source, R.id.rl_butie_jobdetail, "field 'rl_butie_jobdetail'", AutoRelativeLayout.class);
    // The recommend and customer-service buttons have no field on the activity. They are kept only
    // here, so their listeners can be removed in unbind.
    view = finder.findRequiredView(source, R.id.btn_recommend_friends_detail, "method 'onClick'");
    view2131493148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_custom_service_jobdetail, "method 'onClick'");
    view2131493149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is copied to a local before super.unbind, so the clearing below still has it even if
   * the base unbind resets its own reference.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tv_distance_jobdetail = null;
    target.rl_signup_jobdetail = null;
    target.rl_ask_jobdetail = null;
    target.rl_collect_jobdetail = null;
    target.tv_mission_jobdetail = null;
    target.tv_entry_jobdetail = null;
    target.tv_benefit_jobdetail = null;
    target.tv_salary_jobdetail = null;
    target.tv_company_jobdetail = null;
    target.tv_sigupnumber_jobdetail = null;
    target.convenientBanner = null;
    target.tv_collect_jobdetail = null;
    target.mv_person = null;
    target.tv_butie_jobdetail = null;
    target.tv_cond_jobdetail = null;
    target.tv_counddown_jobdetail = null;
    target.rl_butie_jobdetail = null;

    // Removing the listeners drops the views' references back to the activity. A second call would
    // reach setOnClickListener on a null field, so unbind runs once per binding.
    view2131493128.setOnClickListener(null);
    view2131493128 = null;
    view2131493127.setOnClickListener(null);
    view2131493127 = null;
    view2131493125.setOnClickListener(null);
    view2131493125 = null;
    view2131493148.setOnClickListener(null);
    view2131493148 = null;
    view2131493149.setOnClickListener(null);
    view2131493149 = null;
  }
}
