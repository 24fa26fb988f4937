/*
 * Wires FellowFragment to its layout. The constructor looks up each bound id through the Finder
 * and assigns the view to the fragment's field. The three action rows each get a debouncing
 * listener that calls target.onClick, so the fragment's switch tells them apart by view id. unbind
 * calls the superclass, clears all eight fields, then detaches the three listeners through the
 * views saved here. It must run only once after binding, because it dereferences those saved
 * views.
 */
package com.belsalin.hsl.view.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.fragment.BaseFragment_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class FellowFragment_ViewBinding<T extends FellowFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Saved rows whose listeners unbind removes; these three are kept apart from the fragment's
   * fields, which unbind clears first.
   */
  private View view2131493294;

  private View view2131493301;

  private View view2131493302;

  public FellowFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // If any required id is missing from the layout, ButterKnife fails with the description string
    // in its message.
    view = finder.findRequiredView(source, R.id.rl_allfellows, "field 'rl_allfellows' and method 'onClick'");
    target.rl_allfellows = finder.castView(view, R.id.rl_allfellows, "field 'rl_allfellows'", AutoRelativeLayout.class);
    view2131493294 = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap does not open two screens or show the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_register_fellow, "field 'rl_register_fellow' and method 'onClick'");
    target.rl_register_fellow = finder.castView(view, R.id.rl_register_fellow, "field 'rl_register_fellow'", AutoRelativeLayout.class);
    view2131493301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recommend_fellow, "field 'rl_recommend_fellow' and method 'onClick'");
    target.rl_recommend_fellow = finder.castView(view, R.id.rl_recommend_fellow, "field 'rl_recommend_fellow'", AutoRelativeLayout.class);
    view2131493302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count views have no click handling, so they are just found and cast to TextView.
    target.tv_num_all = finder.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tv_num_all'", TextView.class);
    target.tv_num_yibaoming = finder.findRequiredViewAsType(source, R.id.tv_num_yibaoming, "field 'tv_num_yibaoming'", TextView.class);
    target.tv_num_mianshitongguo = finder.findRequiredViewAsType(source, R.id.tv_num_mianshitongguo, "field 'tv_num_mianshitongguo'", TextView.class);
    target.tv_num_yiruzhi = finder.findRequiredViewAsType(source, R.id.tv_num_yiruzhi, "field 'tv_num_yiruzhi'", TextView.class);
    target.tv_num_weiruzhi = finder.findRequiredViewAsType(source, R.id.tv_num_weiruzhi, "field 'tv_num_weiruzhi'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so clearing the fields below does not depend on what
    // super.unbind() does with the field.
    T target = this.target;

    super.unbind();

    target.rl_allfellows = null;
    target.rl_register_fellow = null;
    target.rl_recommend_fellow = null;
    target.tv_num_all = null;
    target.tv_num_yibaoming = null;
    target.tv_num_mianshitongguo = null;
    target.tv_num_yiruzhi = null;
    target.tv_num_weiruzhi = null;

    // Removes each listener so the rows stop holding a reference back to the fragment.
    view2131493294.setOnClickListener(null);
    view2131493294 = null;
    view2131493301.setOnClickListener(null);
    view2131493301 = null;
    view2131493302.setOnClickListener(null);
    view2131493302 = null;
  }
}
