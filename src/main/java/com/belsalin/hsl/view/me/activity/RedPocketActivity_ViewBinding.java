/*
 * Looks up RedPocketActivity's four annotated views in the source, stores them in the activity's
 * fields, and routes claim-button clicks to its onClick; unbind reverses this. The base binding
 * runs first in both the constructor and unbind.
 */
package com.belsalin.hsl.view.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.button.FlatButton;

public class RedPocketActivity_ViewBinding<T extends RedPocketActivity> extends BaseActivity_ViewBinding<T> {
  private View viewBtnGetredpocket;

  public RedPocketActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so the ids here
    // must stay in step with activity_red_pocket.
    view = finder.findRequiredView(source, R.id.btn_getredpocket, "field 'btn_getredpocket' and method 'onClick'");
    target.btn_getredpocket = finder.castView(view, R.id.btn_getredpocket, "field 'btn_getredpocket'", FlatButton.class);
    // Kept so that unbind can still detach the click listener after the activity's field is set to
    // null.
    viewBtnGetredpocket = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not send two claim requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num_redpocket = finder.findRequiredViewAsType(source, R.id.tv_num_redpocket, "field 'tv_num_redpocket'", TextView.class);
    target.ll_bg_redpocket = finder.findRequiredViewAsType(source, R.id.ll_bg_redpocket, "field 'll_bg_redpocket'", LinearLayout.class);
    target.tv_con_redpocket = finder.findRequiredViewAsType(source, R.id.tv_con_redpocket, "field 'tv_con_redpocket'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind runs, so the fields below can still be cleared on it.
    T target = this.target;

    super.unbind();

    target.btn_getredpocket = null;
    target.tv_num_redpocket = null;
    target.ll_bg_redpocket = null;
    target.tv_con_redpocket = null;

    viewBtnGetredpocket.setOnClickListener(null);
    viewBtnGetredpocket = null;

  }
}
