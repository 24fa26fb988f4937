/*
 * Wires CitySelectActivity's @BindView fields and its @OnClick handler. The constructor looks up
 * each view, failing with the named field if one is missing, and routes button clicks through a
 * debouncing listener to onClick. unbind clears those fields and removes the listener.
 */
package com.belsalin.hsl.view.job.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;
import com.belsalin.hsl.widget.city_select.CharBar;

public class CitySelectActivity_ViewBinding<T extends CitySelectActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener after the target's field has been nulled.
   */
  private View btnCurrentCityView;

  public CitySelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.gv_citys = finder.findRequiredViewAsType(source, R.id.gv_citys, "field 'gv_citys'", GridView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_current_city, "field 'btn_current_city' and method 'onClick'");
    target.btn_current_city = finder.castView(view, R.id.btn_current_city, "field 'btn_current_city'", Button.class);
    btnCurrentCityView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.charbar = finder.findRequiredViewAsType(source, R.id.charbar_cityselect, "field 'charbar'", CharBar.class);
    target.tv_letter = finder.findRequiredViewAsType(source, R.id.tv_letter, "field 'tv_letter'", TextView.class);
    target.rv_city = finder.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = (T) this.target;
    // The base binding is released first, then the fields bound in this class.
    super.unbind();

    target.gv_citys = null;
    target.btn_current_city = null;
    target.charbar = null;
    target.tv_letter = null;
    target.rv_city = null;

    btnCurrentCityView.setOnClickListener(null);
    btnCurrentCityView = null;
  }
}
