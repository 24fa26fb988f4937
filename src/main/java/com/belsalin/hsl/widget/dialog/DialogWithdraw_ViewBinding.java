/*
 * Butter Knife binding for DialogWithdraw: it stores the amount field in target.editText and wires
 * the cancel and ok views to target.onClick; unbind reverses this once and throws if called again.
 */
package com.belsalin.hsl.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;

/**
 * Binds the amount field; both buttons report their click to onClick.
 */
public class DialogWithdraw_ViewBinding<T extends DialogWithdraw> implements Unbinder {
  protected T target;

  private View tv_cancel_completeView;

  private View tv_ok_withdrawDView;

  public DialogWithdraw_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The amount field has no listener, so it is only stored, and unbind only has to null it.
    target.editText = finder.findRequiredViewAsType(source, R.id.et_num_withdrawD, "field 'editText'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_cancel_complete, "method 'onClick'");
    tv_cancel_completeView = view;
    // Both views call the same onClick with the tapped view, so it tells cancel from ok by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok_withdrawD, "method 'onClick'");
    tv_ok_withdrawDView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;

    // Dropping the listeners before target is cleared leaves neither view holding the dialog.
    tv_cancel_completeView.setOnClickListener(null);
    tv_cancel_completeView = null;
    tv_ok_withdrawDView.setOnClickListener(null);
    tv_ok_withdrawDView = null;

    this.target = null;
  }
}
