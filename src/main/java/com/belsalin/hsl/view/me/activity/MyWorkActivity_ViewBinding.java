/*
 * Binds MyWorkActivity's fields to its layout with ButterKnife and routes taps on the two upload
 * images and the bulb icon to the activity's onClick. The three clickable views are also kept in
 * fields of this class so unbind() can remove their listeners. unbind() first releases the base
 * binding, then nulls the activity's fields.
 */
package com.belsalin.hsl.view.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.banner.ConvenientBanner;

public class MyWorkActivity_ViewBinding<T extends MyWorkActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind() can detach the click listener set in the constructor.
     */
    private View uploadWorkIdClickView;
    private View uploadIdClickView;
    private View bulbClickView;

    public MyWorkActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        View view;
        // The raw view is fetched with findRequiredView and then typed with castView, because it
        // is also needed for the listener. Both calls throw with the quoted description if the id
        // is missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_uploadworkid_mywork, "field 'iv_uploadworkid_mywork' and method 'onClick'");
        target.iv_uploadworkid_mywork = finder.castView(view, R.id.iv_uploadworkid_mywork, "field 'iv_uploadworkid_mywork'", ImageView.class);
        uploadWorkIdClickView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_uploadid_mywork, "field 'iv_uploadid_mywork' and method 'onClick'");
        target.iv_uploadid_mywork = finder.castView(view, R.id.iv_uploadid_mywork, "field 'iv_uploadid_mywork'", ImageView.class);
        uploadIdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are looked up and typed in one step.
        target.convenientBanner_mywork = finder.findRequiredViewAsType(source, R.id.convenientBanner_mywork, "field 'convenientBanner_mywork'", ConvenientBanner.class);
        target.tv_timeleft_mywork = finder.findRequiredViewAsType(source, R.id.tv_timeleft_mywork, "field 'tv_timeleft_mywork'", TextView.class);
        target.rv_addsheet_mywork = finder.findRequiredViewAsType(source, R.id.rv_addsheet_mywork, "field 'rv_addsheet_mywork'", RecyclerView.class);

        view = finder.findRequiredView(source, R.id.iv_bulb, "field 'iv_bulb' and method 'onClick'");
        target.iv_bulb = finder.castView(view, R.id.iv_bulb, "field 'iv_bulb'", ImageView.class);
        bulbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_remark_mywork = finder.findRequiredViewAsType(source, R.id.tv_remark_mywork, "field 'tv_remark_mywork'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity at hand for clearing its fields after super.unbind()
        // runs.
        T target = this.target;

        super.unbind();

        target.iv_uploadworkid_mywork = null;
        target.iv_uploadid_mywork = null;
        target.convenientBanner_mywork = null;
        target.tv_timeleft_mywork = null;
        target.rv_addsheet_mywork = null;
        target.iv_bulb = null;
        target.tv_remark_mywork = null;
        // Removing the listeners keeps a later tap from calling onClick on an activity whose view
        // fields are already null.
        uploadWorkIdClickView.setOnClickListener(null);
        uploadWorkIdClickView = null;
        uploadIdClickView.setOnClickListener(null);
        uploadIdClickView = null;
        bulbClickView.setOnClickListener(null);
        bulbClickView = null;
    }
}
