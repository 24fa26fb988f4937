/*
 * Connects WithdrawDataActivity's views. The constructor finds each view by id in the source,
 * assigns it to the activity's field, and routes the save button's clicks to the activity's
 * onClick. unbind reverses this by clearing every field and the click listener. In both paths the
 * base binding's work runs first.
 */
package com.belsalin.hsl.view.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.button.FlatButton;

public class WithdrawDataActivity_ViewBinding<T extends WithdrawDataActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * This reference is kept separately so unbind can remove the listener from the same view after
   * the activity's field has been set to null.
   */
  private View btnSaveAndSubmitView;

  public WithdrawDataActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_name_withdrawdata = finder.findRequiredViewAsType(source, R.id.et_name_withdrawdata, "field 'et_name_withdrawdata'", EditText.class);
    target.et_phone_withdrawdata = finder.findRequiredViewAsType(source, R.id.et_phone_withdrawdata, "field 'et_phone_withdrawdata'", EditText.class);
    target.et_bank_withdrawdata = finder.findRequiredViewAsType(source, R.id.et_bank_withdrawdata, "field 'et_bank_withdrawdata'", EditText.class);
    target.et_cardid_withdrawdata = finder.findRequiredViewAsType(source, R.id.et_cardid_withdrawdata, "field 'et_cardid_withdrawdata'", EditText.class);
    target.et_cardbuildlocation_withdrawdata = finder.findRequiredViewAsType(source, R.id.et_cardbuildlocation_withdrawdata, "field 'et_cardbuildlocation_withdrawdata'", EditText.class);
    target.et_id_withdrawdata = finder.findRequiredViewAsType(source, R.id.et_id_withdrawdata, "field 'et_id_withdrawdata'", EditText.class);
    View view;
    // A required lookup fails when the id is missing from the layout. The description names both
    // the field and onClick, so the failure message points to both uses.
    view = finder.findRequiredView(source, R.id.btn_save_and_submit, "field 'btn_save_and_submit' and method 'onClick'");
    target.btn_save_and_submit = finder.castView(view, R.id.btn_save_and_submit, "field 'btn_save_and_submit'", FlatButton.class);
    btnSaveAndSubmitView = view;
    // The debouncing listener ignores taps that follow each other in quick succession, so a fast
    // double tap does not run the save checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the activity is still at hand for
    // the clearing below whatever the base class does with its own state.
    T target = this.target;
    super.unbind();

    target.et_name_withdrawdata = null;
    target.et_phone_withdrawdata = null;
    target.et_bank_withdrawdata = null;
    target.et_cardid_withdrawdata = null;
    target.et_cardbuildlocation_withdrawdata = null;
    target.et_id_withdrawdata = null;
    target.btn_save_and_submit = null;

    // Removing the listener drops the button's path back to the activity through the anonymous
    // listener.
    btnSaveAndSubmitView.setOnClickListener(null);
    btnSaveAndSubmitView = null;
  }
}
