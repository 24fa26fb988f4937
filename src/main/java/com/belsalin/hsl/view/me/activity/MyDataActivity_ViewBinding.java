/*
 * Connects MyDataActivity's @BindView fields to the views in its layout through ButterKnife and
 * disconnects them again. The constructor runs the base binding first and then looks up each id.
 * unbind() releases the base binding and then nulls every field the constructor set.
 */
package com.belsalin.hsl.view.me.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyDataActivity_ViewBinding<T extends MyDataActivity> extends BaseActivity_ViewBinding<T> {

    public MyDataActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the
        // layout or the view has another type, so the layout and these field types must stay in
        // step.
        target.tv_name_mydata = finder.findRequiredViewAsType(source, R.id.tv_name_mydata, "field 'tv_name_mydata'", TextView.class);
        target.tv_sex_mydata = finder.findRequiredViewAsType(source, R.id.tv_sex_mydata, "field 'tv_sex_mydata'", TextView.class);
        target.tv_phone_mydata = finder.findRequiredViewAsType(source, R.id.tv_phone_mydata, "field 'tv_phone_mydata'", TextView.class);
        target.avatar_mydata = finder.findRequiredViewAsType(source, R.id.avatar_mydata, "field 'avatar_mydata'", ImageView.class);
        target.ll_changeMyData = finder.findRequiredViewAsType(source, R.id.ll_changeMyData, "field 'll_changeMyData'", AutoLinearLayout.class);
        target.rl_avatar = finder.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rl_avatar'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity at hand for clearing its fields after super.unbind()
        // has run.
        T target = this.target;

        super.unbind();

        target.tv_name_mydata = null;
        target.tv_sex_mydata = null;
        target.tv_phone_mydata = null;
        target.avatar_mydata = null;
        target.ll_changeMyData = null;
        target.rl_avatar = null;
    }
}
