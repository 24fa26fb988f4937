/*
 * Wires DialogRegister's views. The constructor binds the two EditTexts by type. It then finds,
 * casts and stores the send-code button, the register button and the notice text, and gives each a
 * debouncing listener that calls the dialog's OnClick. unbind nulls the five dialog fields,
 * detaches the three listeners and clears target; calling it again throws IllegalStateException.
 */
package com.belsalin.hsl.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.button.FlatButton;

public class DialogRegister_ViewBinding<T extends DialogRegister> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views so that unbind can detach their listeners.
   */
  private View view2131493276;

  private View view2131493277;

  private View view2131493273;

  /**
   * Any id missing from source makes the find calls fail; the quoted strings name the field and
   * method in that error.
   */
  public DialogRegister_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone_register = finder.findRequiredViewAsType(source, R.id.et_phone_register, "field 'et_phone_register'", EditText.class);
    target.et_code_register = finder.findRequiredViewAsType(source, R.id.et_code_register, "field 'et_code_register'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_sendCode_register, "field 'btn_sendCode' and method 'OnClick'");
    target.btn_sendCode = finder.castView(view, R.id.btn_sendCode_register, "field 'btn_sendCode'", FlatButton.class);
    view2131493276 = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before it has re-enabled itself
    // after the previous tap on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_register, "field 'btn_register' and method 'OnClick'");
    target.btn_register = finder.castView(view, R.id.btn_register_register, "field 'btn_register'", FlatButton.class);
    view2131493277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'OnClick'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    view2131493273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so each binding can be released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone_register = null;
    target.et_code_register = null;
    target.btn_sendCode = null;
    target.btn_register = null;
    target.tv_notice = null;

    // Listeners are removed before the references are dropped, so these views stop calling the
    // dialog's OnClick.
    view2131493276.setOnClickListener(null);
    view2131493276 = null;
    view2131493277.setOnClickListener(null);
    view2131493277 = null;
    view2131493273.setOnClickListener(null);
    view2131493273 = null;

    this.target = null;
  }
}
