/*
 * The constructor looks the three views up in source and stores them in MyFellowActivity's fields.
 * unbind later nulls those fields and removes the back arrow's listener.
 */
package com.belsalin.hsl.view.me.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.segmentcontrol.SegmentControl;

/**
 * Binds the pager, the segment control and the back arrow, whose tap goes to onClick.
 */
public class MyFellowActivity_ViewBinding<T extends MyFellowActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View iv_back_myfellowView;

  public MyFellowActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.segmentControl = finder.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentControl.class);
    View view;
    // Found once as a View because it serves both the field and the listener. findRequiredView
    // throws, naming this description, when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.iv_back_myfellow, "field 'iv_back_myfellow' and method 'onClick'");
    target.iv_back_myfellow = finder.castView(view, R.id.iv_back_myfellow, "field 'iv_back_myfellow'", ImageView.class);
    iv_back_myfellowView = view;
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

    target.viewPager = null;
    target.segmentControl = null;
    target.iv_back_myfellow = null;

    // Assumes the constructor ran and unbind has not been called yet; the field is null after the
    // first call.
    iv_back_myfellowView.setOnClickListener(null);
    iv_back_myfellowView = null;
  }
}
