/*
 * Adds the required list view to the BaseActivity binding; a layout without list_swipe_view makes
 * binding throw during onCreate.
 */
package com.belsalin.hsl.code.base.view.activity;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> extends BaseActivity_ViewBinding<T> {
  public BaseListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.listSwipeView = finder.findRequiredViewAsType(source, R.id.list_swipe_view, "field 'listSwipeView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind sets this.target to null, so the list field can still be
    // cleared.
    T target = this.target;
    super.unbind();

    target.listSwipeView = null;
  }
}
