/*
 * Puts LoginActivity's views into its fields and sends taps on five views (btn_sendCode,
 * tv_have_account, btn_register, btn_login and btn_login_qq) to the activity's single onClick.
 * onClick receives the tapped view, so it can only tell them apart by that view's id. unbind
 * undoes the constructor's work, clearing the fields and removing the listeners. Each tapped view
 * is kept in one of the view2131493000 to view2131493004 fields only so that unbind can reach it
 * again.
 */
package com.belsalin.hsl.view.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.button.FlatButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131493000;

  private View view2131493001;

  private View view2131493002;

  private View view2131493003;

  private View view2131493004;

  /**
   * Each findRequired call throws when source lacks the id, and the quoted description is named in
   * that error, so the layout must contain every id used below.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // btn_sendCode is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and the same object gets the listener.
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btn_sendCode' and method 'onClick'");
    target.btn_sendCode = finder.castView(view, R.id.btn_sendCode, "field 'btn_sendCode'", FlatButton.class);
    view2131493000 = view;
    // The binding library's debouncing listener drops taps that follow each other too closely, so
    // they do not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_agree = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.tv_agree = finder.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    // The activity has no fields for these last four views; only their listeners are set.
    view = finder.findRequiredView(source, R.id.tv_have_account, "method 'onClick'");
    view2131493001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131493002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131493003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
    view2131493004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The nulling below works on this local copy, after the base class has run its own unbind.
    T target = this.target;
    super.unbind();

    target.et_phone = null;
    target.et_code = null;
    target.btn_sendCode = null;
    target.cb_agree = null;
    target.tv_agree = null;

    // Every stored view must still be set here, so unbind is meant for one call per binding;
    // afterwards these fields are null.
    view2131493000.setOnClickListener(null);
    view2131493000 = null;
    view2131493001.setOnClickListener(null);
    view2131493001 = null;
    view2131493002.setOnClickListener(null);
    view2131493002 = null;
    view2131493003.setOnClickListener(null);
    view2131493003 = null;
    view2131493004.setOnClickListener(null);
    view2131493004 = null;
  }
}
