/*
 * Binds the activity's views and click handlers, and releases them again. The constructor lets the
 * base binding run first. It then looks up each required view by id, casts it to the field's type
 * and stores it in the target. The three clickable views also get a debouncing listener that
 * forwards to target.onClick. Those views are kept in private fields so that unbind can detach
 * their listeners after nulling the target's fields.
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
import com.zhy.autolayout.AutoLinearLayout;

public class AllFellowsDetailsActivity_ViewBinding<T extends AllFellowsDetailsActivity>
    extends BaseActivity_ViewBinding<T> {

  /**
   * Kept only so that unbind can remove the click listener from this same view.
   */
  private View llStatusDetailFellowView;

  private View ivUploadworkidFellowdetailView;

  private View ivUploadidFellowdetailView;

  public AllFellowsDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has a different type.
    target.iv_avatar_detail_fellow = finder.findRequiredViewAsType(source,
        R.id.iv_avatar_detail_fellow, "field 'iv_avatar_detail_fellow'", ImageView.class);
    target.tv_name_detail_fellow = finder.findRequiredViewAsType(source,
        R.id.tv_name_detail_fellow, "field 'tv_name_detail_fellow'", TextView.class);
    target.tv_phone_detail_fellow = finder.findRequiredViewAsType(source,
        R.id.tv_phone_detail_fellow, "field 'tv_phone_detail_fellow'", TextView.class);
    View view;
    // The description names both the field and onClick, because this one lookup serves the field
    // and the click binding.
    view = finder.findRequiredView(source, R.id.ll_status_detail_fellow, "field 'll_status_detail_fellow' and method 'onClick'");
    target.ll_status_detail_fellow = finder.castView(view, R.id.ll_status_detail_fellow, "field 'll_status_detail_fellow'", AutoLinearLayout.class);
    llStatusDetailFellowView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a quick double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_companyname_detail_fellow = finder.findRequiredViewAsType(source,
        R.id.tv_companyname_detail_fellow, "field 'tv_companyname_detail_fellow'", TextView.class);
    target.tv_status_fellow = finder.findRequiredViewAsType(source,
        R.id.tv_status_fellow, "field 'tv_status_fellow'", TextView.class);
    // Same pattern as the status row: one lookup, then a cast into the field, then a debounced
    // listener that calls onClick.
    view = finder.findRequiredView(source, R.id.iv_uploadworkid_fellowdetail, "field 'iv_uploadworkid_fellowdetail' and method 'onClick'");
    target.iv_uploadworkid_fellowdetail = finder.castView(view, R.id.iv_uploadworkid_fellowdetail, "field 'iv_uploadworkid_fellowdetail'", ImageView.class);
    ivUploadworkidFellowdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_uploadid_fellowdetail, "field 'iv_uploadid_fellowdetail' and method 'onClick'");
    target.iv_uploadid_fellowdetail = finder.castView(view, R.id.iv_uploadid_fellowdetail, "field 'iv_uploadid_fellowdetail'", ImageView.class);
    ivUploadidFellowdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_addsheet_fellowdetail = finder.findRequiredViewAsType(source,
        R.id.rv_addsheet_fellowdetail, "field 'rv_addsheet_fellowdetail'", RecyclerView.class);
    target.tv_remark_fellowdetail = finder.findRequiredViewAsType(source,
        R.id.tv_remark_fellowdetail, "field 'tv_remark_fellowdetail'", TextView.class);
  }

  /**
   * Target is copied to a local before super.unbind, so the fields below are reached through this
   * copy whatever the base does with its own reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.iv_avatar_detail_fellow = null;
    target.tv_name_detail_fellow = null;
    target.tv_phone_detail_fellow = null;
    target.ll_status_detail_fellow = null;
    target.tv_companyname_detail_fellow = null;
    target.tv_status_fellow = null;
    target.iv_uploadworkid_fellowdetail = null;
    target.iv_uploadid_fellowdetail = null;
    target.rv_addsheet_fellowdetail = null;
    target.tv_remark_fellowdetail = null;

    // Listeners are removed from the views themselves so that the views no longer point back at
    // the target.
    llStatusDetailFellowView.setOnClickListener(null);
    llStatusDetailFellowView = null;
    ivUploadworkidFellowdetailView.setOnClickListener(null);
    ivUploadworkidFellowdetailView = null;
    ivUploadidFellowdetailView.setOnClickListener(null);
    ivUploadidFellowdetailView = null;
  }
}
