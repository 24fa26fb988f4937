/*
 * Butter Knife binding for DialogShare: the constructor finds the four share rows in source as
 * AutoLinearLayouts, stores each in the dialog's matching field and sets on each a listener that
 * forwards the tapped row to target.onClick. unbind clears the fields, removes the four listeners
 * and drops target; it may run once only.
 */
package com.belsalin.hsl.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the four share rows of the share sheet; a tap on any of them goes to its onClick.
 */
public class DialogShare_ViewBinding<T extends DialogShare> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Each of these four keeps one row so unbind can remove its listener after the dialog's own
   * field is cleared.
   */
  private View view2131493300;

  private View view2131493301;

  private View view2131493302;

  private View view2131493303;

  public DialogShare_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required: a layout without this id fails the binding here, the quoted text naming the field
    // and method in the message.
    view = finder.findRequiredView(source, R.id.ll_fs_share, "field 'll_fs_share' and method 'onClick'");
    // castView checks that the found view is an AutoLinearLayout before it is stored.
    target.ll_fs_share = finder.castView(view, R.id.ll_fs_share, "field 'll_fs_share'", AutoLinearLayout.class);
    view2131493300 = view;
    // All four rows share the one onClick, which receives the tapped row and must tell rows apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin_share, "field 'll_weixin_share' and method 'onClick'");
    target.ll_weixin_share = finder.castView(view, R.id.ll_weixin_share, "field 'll_weixin_share'", AutoLinearLayout.class);
    view2131493301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qqspace_share, "field 'll_qqspace_share' and method 'onClick'");
    target.ll_qqspace_share = finder.castView(view, R.id.ll_qqspace_share, "field 'll_qqspace_share'", AutoLinearLayout.class);
    view2131493302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qq_share, "field 'll_qq_share' and method 'onClick'");
    target.ll_qq_share = finder.castView(view, R.id.ll_qq_share, "field 'll_qq_share'", AutoLinearLayout.class);
    view2131493303 = view;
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
    // A second unbind throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_fs_share = null;
    target.ll_weixin_share = null;
    target.ll_qqspace_share = null;
    target.ll_qq_share = null;

    // Listeners go after the fields so no row keeps a path to the dialog through its listener.
    view2131493300.setOnClickListener(null);
    view2131493300 = null;
    view2131493301.setOnClickListener(null);
    view2131493301 = null;
    view2131493302.setOnClickListener(null);
    view2131493302 = null;
    view2131493303.setOnClickListener(null);
    view2131493303 = null;

    this.target = null;
  }
}
