/*
 * The constructor copies five header views into MeFragment's fields. It also puts a debouncing
 * listener on ten clickable views, each passing the tapped view to the same onClick.
 * rl_revise_data is the only clickable that also gets a field; the other nine are held only in
 * this binding's view fields, so unbind can take their listeners off. unbind clears the fragment's
 * fields, then each listener and reference, leaving this binding empty.
 */
package com.belsalin.hsl.view.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.fragment.BaseFragment_ViewBinding;

/**
 * Binds the profile header and the text views of MeFragment; every entry row routes to its
 * onClick, which tells them apart by view id.
 */
public class MeFragment_ViewBinding<T extends MeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These ten fields exist only to reach each tapped view again in unbind; nothing else reads
   * them.
   */
  private View viewTvSetting;

  private View viewRlReviseData;

  private View viewLlMyfellow;

  private View viewLlMyfriendscircle;

  private View viewLlSignuprecords;

  private View viewRlMywallet;

  private View viewRlSalarybill;

  private View viewRlMycollections;

  private View viewRlAboutus;

  private View viewRlVersionupdate;

  /**
   * Every lookup throws when source lacks the id, naming the quoted field or method in the
   * message. The layout must therefore hold all fifteen ids used here.
   */
  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The five header views are fields only; this binding routes no taps from them.
    target.iv_avatar_mefragment = finder.findRequiredViewAsType(source, R.id.iv_avatar_mefragment, "field 'iv_avatar_mefragment'", ImageView.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_name_mefragment = finder.findRequiredViewAsType(source, R.id.tv_name_mefragment, "field 'tv_name_mefragment'", TextView.class);
    target.tv_phone_mefragment = finder.findRequiredViewAsType(source, R.id.tv_phone_mefragment, "field 'tv_phone_mefragment'", TextView.class);
    target.tv_balance_mefragment = finder.findRequiredViewAsType(source, R.id.tv_balance_mefragment, "field 'tv_balance_mefragment'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    viewTvSetting = view;
    // The library's debouncing base class drops taps that follow one another too closely, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found once as a View and cast to RelativeLayout for the field; the same object gets the
    // listener.
    view = finder.findRequiredView(source, R.id.rl_revise_data, "field 'rl_revise_data' and method 'onClick'");
    target.rl_revise_data = finder.castView(view, R.id.rl_revise_data, "field 'rl_revise_data'", RelativeLayout.class);
    viewRlReviseData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each view is only a click source, with no field in the fragment.
    view = finder.findRequiredView(source, R.id.ll_myfellow, "method 'onClick'");
    viewLlMyfellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_myfriendscircle, "method 'onClick'");
    viewLlMyfriendscircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_signuprecords, "method 'onClick'");
    viewLlSignuprecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mywallet, "method 'onClick'");
    viewRlMywallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_salarybill, "method 'onClick'");
    viewRlSalarybill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mycollections, "method 'onClick'");
    viewRlMycollections = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_aboutus, "method 'onClick'");
    viewRlAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_versionupdate, "method 'onClick'");
    viewRlVersionupdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The nulling below works on this local copy, after the base class has done its own unbind.
    T target = this.target;

    super.unbind();

    // Nulling these lets the fragment's old views be released while the fragment object itself
    // lives on.
    target.iv_avatar_mefragment = null;
    target.tv_version = null;
    target.tv_name_mefragment = null;
    target.tv_phone_mefragment = null;
    target.tv_balance_mefragment = null;
    target.rl_revise_data = null;

    // Listeners are removed before the references are dropped. A second unbind would find these
    // fields null, so unbind is meant to run once.
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewRlReviseData.setOnClickListener(null);
    viewRlReviseData = null;
    viewLlMyfellow.setOnClickListener(null);
    viewLlMyfellow = null;
    viewLlMyfriendscircle.setOnClickListener(null);
    viewLlMyfriendscircle = null;
    viewLlSignuprecords.setOnClickListener(null);
    viewLlSignuprecords = null;
    viewRlMywallet.setOnClickListener(null);
    viewRlMywallet = null;
    viewRlSalarybill.setOnClickListener(null);
    viewRlSalarybill = null;
    viewRlMycollections.setOnClickListener(null);
    viewRlMycollections = null;
    viewRlAboutus.setOnClickListener(null);
    viewRlAboutus = null;
    viewRlVersionupdate.setOnClickListener(null);
    viewRlVersionupdate = null;
  }
}
