/*
 * Finds the pickup, return-home and service-number texts on the sign-up result screen and stores
 * them on the activity. Clicks on the first two go to its onClick, which tells them apart by view
 * id. unbind clears all three fields and detaches both listeners.
 */
package com.belsalin.hsl.view.job.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;

public class SignUpResultActivity_ViewBinding<T extends SignUpResultActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View tvNeedcarpickCarpickView;

  private View tvReturnhomeCarpickView;

  public SignUpResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_needcarpick_carpick, "field 'tv_needcarpick_carpick' and method 'onClick'");
    target.tv_needcarpick_carpick = finder.castView(view, R.id.tv_needcarpick_carpick, "field 'tv_needcarpick_carpick'", TextView.class);
    tvNeedcarpickCarpickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local view is reused for the second lookup, which is why the first listener is set
    // before view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_returnhome_carpick, "field 'tv_returnhome_carpick' and method 'onClick'");
    target.tv_returnhome_carpick = finder.castView(view, R.id.tv_returnhome_carpick, "field 'tv_returnhome_carpick'", TextView.class);
    tvReturnhomeCarpickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a listener here; the activity sets its own dial handler in initView.
    target.tv_myservice_signupresult = finder.findRequiredViewAsType(source, R.id.tv_myservice_signupresult, "field 'tv_myservice_signupresult'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields are cleared on the same activity.
    T target = this.target;
    super.unbind();

    target.tv_needcarpick_carpick = null;
    target.tv_returnhome_carpick = null;
    target.tv_myservice_signupresult = null;

    tvNeedcarpickCarpickView.setOnClickListener(null);
    tvNeedcarpickCarpickView = null;
    tvReturnhomeCarpickView.setOnClickListener(null);
    tvReturnhomeCarpickView = null;
  }
}
