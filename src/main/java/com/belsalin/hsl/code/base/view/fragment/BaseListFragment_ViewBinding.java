/*
 * Adds the required list view to the BaseFragment binding; a layout without list_swipe_view makes
 * binding throw inside onCreateView.
 */
package com.belsalin.hsl.code.base.view.fragment;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> extends BaseFragment_ViewBinding<T> {
  public BaseListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.listSwipeView = finder.findRequiredViewAsType(source, R.id.list_swipe_view, "field 'listSwipeView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind sets this.target to null, so listSwipeView can still be cleared.
    T target = this.target;
    super.unbind();

    target.listSwipeView = null;
  }
}
