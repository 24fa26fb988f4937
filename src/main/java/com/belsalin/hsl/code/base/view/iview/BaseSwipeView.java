/*
 * What a presenter needs from a paged list: its status listener, refresh layout and paging helper,
 * plus clearPagingData, which the list bases implement by resetting the page index to 0.
 */
package com.belsalin.hsl.code.base.view.iview;

import android.support.v4.widget.SwipeRefreshLayout;

import com.belsalin.hsl.widget.autoloadding.PagingHelp;
import com.belsalin.hsl.widget.autoloadding.StatusChangListener;

/**
 * A list with pull-to-refresh and load-more, paged from 0.
 */
public interface BaseSwipeView extends BaseView {

    StatusChangListener getStatusChangListener();

    SwipeRefreshLayout getSwipeRefreshLayout();

    void clearPagingData();

    PagingHelp getPagingHelp();
}
