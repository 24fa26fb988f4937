/*
 * Binds CarPickActivity's views: the constructor looks up each annotated view by id in the source,
 * checks its type and stores it into the activity's field, and wires the three row layouts to the
 * activity's onClick. The required lookups throw, naming the field, when an id is missing from the
 * layout, so the layout and the field list must match. unbind lets the base class release its
 * bindings first, then sets each field to null and removes the row listeners.
 */
package com.belsalin.hsl.view.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class CarPickActivity_ViewBinding<T extends CarPickActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three row views are kept here as well as in the activity's fields, because unbind clears
   * those fields but still has to remove each row's click listener.
   */
  private View viewRlCarpick1;
  private View viewRlCarpick2;
  private View viewRlCarpick3;

  public CarPickActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding handles the views of the shared activity base before this class binds its
    // own.
    super(target, finder, source);

    target.map = finder.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tv_name_carpick = finder.findRequiredViewAsType(source, R.id.tv_name_carpick, "field 'tv_name_carpick'", TextView.class);
    target.tv_name_carpick_2 = finder.findRequiredViewAsType(source, R.id.tv_name_carpick_2, "field 'tv_name_carpick_2'", TextView.class);
    target.tv_name_carpick_3 = finder.findRequiredViewAsType(source, R.id.tv_name_carpick_3, "field 'tv_name_carpick_3'", TextView.class);
    target.tv_location_carpick = finder.findRequiredViewAsType(source, R.id.tv_location_carpick, "field 'tv_location_carpick'", TextView.class);
    target.tv_location_carpick_2 = finder.findRequiredViewAsType(source, R.id.tv_location_carpick_2, "field 'tv_location_carpick_2'", TextView.class);
    target.tv_location_carpick_3 = finder.findRequiredViewAsType(source, R.id.tv_location_carpick_3, "field 'tv_location_carpick_3'", TextView.class);
    target.tv_distance_carpick = finder.findRequiredViewAsType(source, R.id.tv_distance_carpick, "field 'tv_distance_carpick'", TextView.class);
    target.tv_distance_carpick_2 = finder.findRequiredViewAsType(source, R.id.tv_distance_carpick_2, "field 'tv_distance_carpick_2'", TextView.class);
    target.tv_distance_carpick_3 = finder.findRequiredViewAsType(source, R.id.tv_distance_carpick_3, "field 'tv_distance_carpick_3'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing id reports everything that depended on it.
    View view = finder.findRequiredView(source, R.id.rl_carpick_1, "field 'rl_carpick_1' and method 'onClick'");
    target.rl_carpick_1 = finder.castView(view, R.id.rl_carpick_1, "field 'rl_carpick_1'", AutoRelativeLayout.class);
    viewRlCarpick1 = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap on a row calls onClick once; the tapped view is passed
    // on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_carpick_2, "field 'rl_carpick_2' and method 'onClick'");
    target.rl_carpick_2 = finder.castView(view, R.id.rl_carpick_2, "field 'rl_carpick_2'", AutoRelativeLayout.class);
    viewRlCarpick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_carpick_3, "field 'rl_carpick_3' and method 'onClick'");
    target.rl_carpick_3 = finder.castView(view, R.id.rl_carpick_3, "field 'rl_carpick_3'", AutoRelativeLayout.class);
    viewRlCarpick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_detail_carpick_1 = finder.findRequiredViewAsType(source, R.id.tv_detail_carpick_1, "field 'tv_detail_carpick_1'", TextView.class);
    target.tv_detail_carpick_2 = finder.findRequiredViewAsType(source, R.id.tv_detail_carpick_2, "field 'tv_detail_carpick_2'", TextView.class);
    target.tv_detail_carpick_3 = finder.findRequiredViewAsType(source, R.id.tv_detail_carpick_3, "field 'tv_detail_carpick_3'", TextView.class);
    target.iv_pic_carpick_1 = finder.findRequiredViewAsType(source, R.id.iv_pic_carpick_1, "field 'iv_pic_carpick_1'", ImageView.class);
    target.iv_pic_carpick_2 = finder.findRequiredViewAsType(source, R.id.iv_pic_carpick_2, "field 'iv_pic_carpick_2'", ImageView.class);
    target.iv_pic_carpick_3 = finder.findRequiredViewAsType(source, R.id.iv_pic_carpick_3, "field 'iv_pic_carpick_3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so the fields below can still be
    // cleared even if the base call drops its own reference.
    T target = this.target;
    super.unbind();
    target.map = null;
    target.tv_name_carpick = null;
    target.tv_name_carpick_2 = null;
    target.tv_name_carpick_3 = null;
    target.tv_location_carpick = null;
    target.tv_location_carpick_2 = null;
    target.tv_location_carpick_3 = null;
    target.tv_distance_carpick = null;
    target.tv_distance_carpick_2 = null;
    target.tv_distance_carpick_3 = null;
    target.rl_carpick_1 = null;
    target.rl_carpick_2 = null;
    target.rl_carpick_3 = null;
    target.tv_detail_carpick_1 = null;
    target.tv_detail_carpick_2 = null;
    target.tv_detail_carpick_3 = null;
    target.iv_pic_carpick_1 = null;
    target.iv_pic_carpick_2 = null;
    target.iv_pic_carpick_3 = null;

    // The listeners capture target, so removing them stops the row views from keeping the activity
    // reachable after unbinding.
    viewRlCarpick1.setOnClickListener(null);
    viewRlCarpick1 = null;
    viewRlCarpick2.setOnClickListener(null);
    viewRlCarpick2 = null;
    viewRlCarpick3.setOnClickListener(null);
    viewRlCarpick3 = null;
  }
}
