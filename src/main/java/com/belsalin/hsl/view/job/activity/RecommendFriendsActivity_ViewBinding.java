/*
 * Looks up the recommend screen's two text fields and its confirm button in the given source,
 * stores them on the activity and routes button clicks to its onClick. unbind clears those fields
 * and removes the listener.
 */
package com.belsalin.hsl.view.job.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity_ViewBinding;
import com.belsalin.hsl.widget.button.FlatButton;

public class RecommendFriendsActivity_ViewBinding<T extends RecommendFriendsActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View btnRecommendConfirmView;

  public RecommendFriendsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Fails at bind time if the layout lacks this view or the view is not an EditText.
    target.et_name_recommend = finder.findRequiredViewAsType(source, R.id.et_name_recommend, "field 'et_name_recommend'", EditText.class);
    target.et_phone_recommend = finder.findRequiredViewAsType(source, R.id.et_phone_recommend, "field 'et_phone_recommend'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_recommend_confirm, "field 'btn_recommend_confirm' and method 'onClick'");
    target.btn_recommend_confirm = finder.castView(view, R.id.btn_recommend_confirm, "field 'btn_recommend_confirm'", FlatButton.class);
    btnRecommendConfirmView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap sends one recommend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the fields below are cleared on the same activity, whatever
    // the parent does to this.target.
    T target = this.target;
    super.unbind();

    target.et_name_recommend = null;
    target.et_phone_recommend = null;
    target.btn_recommend_confirm = null;

    btnRecommendConfirmView.setOnClickListener(null);
    btnRecommendConfirmView = null;
  }
}
