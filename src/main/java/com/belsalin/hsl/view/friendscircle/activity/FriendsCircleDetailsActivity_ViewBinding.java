/*
 * Fills FriendsCircleDetailsActivity's @BindView fields and connects its send button to onClick.
 * The constructor first runs the base list-activity binding. It then looks up each view by id as
 * required and of the field's type, and attaches a debouncing listener to the send button that
 * forwards to target.onClick. unbind undoes the work in the opposite direction: it runs the base
 * unbind, nulls every bound field and removes the listener.
 */
package com.belsalin.hsl.view.friendscircle.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity_ViewBinding;
import com.belsalin.hsl.widget.CircleImageView;
import com.lzy.ninegrid.NineGridView;
import com.zhy.autolayout.AutoRelativeLayout;

public class FriendsCircleDetailsActivity_ViewBinding<T extends FriendsCircleDetailsActivity> extends BaseListActivity_ViewBinding<T> {

  /**
   * The send button is kept here so unbind can remove its listener after the target's field has
   * been set to null.
   */
  private View btnAddCommentView;

  public FriendsCircleDetailsActivity_ViewBinding(T target, Finder finder, Object source) {

    super(target, finder, source);
    target.et_addComment_fsdetail = finder.findRequiredViewAsType(source, R.id.et_addComment_fsdetail, "field 'et_addComment_fsdetail'", EditText.class);
    // Required lookups fail at bind time if the layout lacks the id. The message names both the
    // field and the method bound to this view.
    View view = finder.findRequiredView(source, R.id.btn_addComment_fsdetail, "field 'btn_addComment_fsdetail' and method 'onClick'");
    target.btn_addComment_fsdetail = finder.castView(view, R.id.btn_addComment_fsdetail, "field 'btn_addComment_fsdetail'", Button.class);
    btnAddCommentView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, which limits
    // duplicate comment submissions from fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_fs_avatar_detail = finder.findRequiredViewAsType(source, R.id.iv_fs_avatar_detail, "field 'iv_fs_avatar_detail'", CircleImageView.class);
    target.tv_fs_user_id_detail = finder.findRequiredViewAsType(source, R.id.tv_fs_user_id_detail, "field 'tv_fs_user_id_detail'", TextView.class);
    target.tv_fs_add_time_detail = finder.findRequiredViewAsType(source, R.id.tv_fs_add_time_detail, "field 'tv_fs_add_time_detail'", TextView.class);
    target.tv_fs_title_detail = finder.findRequiredViewAsType(source, R.id.tv_fs_title_detail, "field 'tv_fs_title_detail'", TextView.class);
    target.ngv_pic_detail = finder.findRequiredViewAsType(source, R.id.ngv_pic_detail, "field 'ngv_pic_detail'", NineGridView.class);
    target.tv_fs_topselect_detail = finder.findRequiredViewAsType(source, R.id.tv_fs_topselect_detail, "field 'tv_fs_topselect_detail'", ImageView.class);
    target.tv_opencount_detail = finder.findRequiredViewAsType(source, R.id.tv_opencount_detail, "field 'tv_opencount_detail'", TextView.class);
    target.tv_commentcount_detail = finder.findRequiredViewAsType(source, R.id.tv_commentcount_detail, "field 'tv_commentcount_detail'", TextView.class);
    target.tv_thumbscount_detail = finder.findRequiredViewAsType(source, R.id.tv_thumbscount_detail, "field 'tv_thumbscount_detail'", TextView.class);
    target.rl_fs_zan_detail = finder.findRequiredViewAsType(source, R.id.rl_fs_zan_detail, "field 'rl_fs_zan_detail'", AutoRelativeLayout.class);
  }

  /**
   * The target is read into a local before super.unbind(), which may clear the inherited
   * reference.
   */
  @Override public void unbind() {
    T target = this.target;

    super.unbind();
    target.et_addComment_fsdetail = null;
    target.btn_addComment_fsdetail = null;
    target.iv_fs_avatar_detail = null;
    target.tv_fs_user_id_detail = null;
    target.tv_fs_add_time_detail = null;
    target.tv_fs_title_detail = null;
    target.ngv_pic_detail = null;
    target.tv_fs_topselect_detail = null;
    target.tv_opencount_detail = null;
    target.tv_commentcount_detail = null;
    target.tv_thumbscount_detail = null;
    target.rl_fs_zan_detail = null;

    // Removing the listener drops the listener's reference to the activity, so the button no
    // longer holds on to the activity after unbinding.
    btnAddCommentView.setOnClickListener(null);
    btnAddCommentView = null;
  }
}
