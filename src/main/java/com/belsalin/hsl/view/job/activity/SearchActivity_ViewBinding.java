/*
 * Finds the search screen's cancel text, top bar and search box in the source and stores them on
 * the activity, wiring cancel clicks to its onClick. unbind nulls those fields and removes the
 * listener.
 */
package com.belsalin.hsl.view.job.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity_ViewBinding;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * Held so that unbind can remove the listener from this exact view.
   */
  private View tvCancelView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // Debounced, so a quick double tap on cancel calls onClick, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_top = finder.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so that the same activity's fields are cleared below.
    T target = this.target;
    super.unbind();

    target.tv_cancel = null;
    target.rl_top = null;
    target.et_search = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
