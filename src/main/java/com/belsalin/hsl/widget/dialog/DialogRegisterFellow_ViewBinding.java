/*
 * Wires DialogRegisterFellow's views. The constructor looks up each required view in source and
 * casts it into the dialog's field. Both buttons get a debouncing listener that calls the dialog's
 * onClick. unbind reverses this: it nulls the five dialog fields, detaches the two listeners and
 * clears target, so a second unbind throws IllegalStateException.
 */
package com.belsalin.hsl.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.button.FlatButton;

public class DialogRegisterFellow_ViewBinding<T extends DialogRegisterFellow> implements Unbinder {
  protected T target;

  /**
   * These two fields hold the buttons so that unbind can detach their click listeners.
   */
  private View view2131493269;

  private View view2131493271;

  /**
   * findRequiredView fails when an id is absent from source; the quoted text names the field and
   * method in that error.
   */
  public DialogRegisterFellow_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_sendCode_register_fellow, "field 'btn_sendCode_register_fellow' and method 'onClick'");
    target.btn_sendCode_register_fellow = finder.castView(view, R.id.btn_sendCode_register_fellow, "field 'btn_sendCode_register_fellow'", FlatButton.class);
    view2131493269 = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // dialog until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_now, "field 'btn_submit_now' and method 'onClick'");
    target.btn_submit_now = finder.castView(view, R.id.btn_submit_now, "field 'btn_submit_now'", FlatButton.class);
    view2131493271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditTexts get no listener, so each is found and cast by type in a single call.
    target.et_phone_recommendfellow = finder.findRequiredViewAsType(source, R.id.et_phone_recommendfellow, "field 'et_phone_recommendfellow'", EditText.class);
    target.et_verifycode_recommendfellow = finder.findRequiredViewAsType(source, R.id.et_verifycode_recommendfellow, "field 'et_verifycode_recommendfellow'", EditText.class);
    target.et_name_recommendfellow = finder.findRequiredViewAsType(source, R.id.et_name_recommendfellow, "field 'et_name_recommendfellow'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_sendCode_register_fellow = null;
    target.btn_submit_now = null;
    target.et_phone_recommendfellow = null;
    target.et_verifycode_recommendfellow = null;
    target.et_name_recommendfellow = null;

    view2131493269.setOnClickListener(null);
    view2131493269 = null;
    view2131493271.setOnClickListener(null);
    view2131493271 = null;

    this.target = null;
  }
}
