/*
 * Looks up each view that ChangeMyDataActivity binds, by its id, and casts it to the field's type,
 * after the parent binding has done its part. findRequiredViewAsType throws when a view is missing
 * or has the wrong type, naming the quoted field in its message. unbind runs the parent's unbind
 * first and then nulls every field set here.
 */
package com.belsalin.hsl.view.me.activity;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.button.FlatButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangeMyDataActivity_ViewBinding<T extends ChangeMyDataActivity> extends BaseActivity_ViewBinding<T> {
  public ChangeMyDataActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_name_changemydata = finder.findRequiredViewAsType(source, R.id.et_name_changemydata, "field 'et_name_changemydata'", EditText.class);
    target.et_sex_changemydata = finder.findRequiredViewAsType(source, R.id.et_sex_changemydata, "field 'et_sex_changemydata'", EditText.class);
    target.btn_changeMyData = finder.findRequiredViewAsType(source, R.id.btn_changeMyData, "field 'btn_changeMyData'", FlatButton.class);
    target.rl_avatar_changemydata = finder.findRequiredViewAsType(source, R.id.rl_avatar_changemydata, "field 'rl_avatar_changemydata'", AutoRelativeLayout.class);
    target.avatar_changemydata = finder.findRequiredViewAsType(source, R.id.avatar_changemydata, "field 'avatar_changemydata'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before the parent's unbind runs, so the fields can still be nulled
    // afterwards.
    T target = this.target;

    super.unbind();
    target.et_name_changemydata = null;
    target.et_sex_changemydata = null;
    target.btn_changeMyData = null;
    target.rl_avatar_changemydata = null;
    target.avatar_changemydata = null;
  }
}
