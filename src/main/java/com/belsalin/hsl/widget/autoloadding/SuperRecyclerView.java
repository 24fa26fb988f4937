/*
 * Inflates a layout holding a SwipeRefreshLayout and a RecyclerViewAutoLoadding, and hands out
 * these two, a PagingHelp and a StatusChangListener to its users. setOnLoaddingListener wraps the
 * caller's listener so the row count at the start of each load-more is recorded, and complete()
 * compares the new count against it.
 */
package com.belsalin.hsl.widget.autoloadding;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belsalin.hsl.R;

import butterknife.ButterKnife;

/**
 * Pull-to-refresh around a list that loads more at its end. Its StatusChangListener shows each
 * load's state in the list's footer and stops the refresh spinner when a load ends; a load-more
 * that brought no rows means there is no more.
 */
public class SuperRecyclerView extends FrameLayout implements BaseSwipeInterface {

    SwipeRefreshLayout swipeView;

    RecyclerViewAutoLoadding recyclerView;

    private final PagingHelp pagingHelp = new PagingHelp();

    /**
     * Row count when the last load-more began, set by the wrapper in setOnLoaddingListener before
     * the caller's listener runs.
     */
    private int countAtLoadStart;

    private final StatusChangListener statusChangListener = new StatusChangListener() {
        @Override
        public void init() {
            recyclerView.setLoadState(LoadState.Init);
        }

        @Override
        public void complete() {
            swipeView.setRefreshing(false);
            // Loadding means the scroll listener started this load; any other state ends in
            // Complete. With 20 rows at the start, a page of 0 rows leaves 20 and gives NoData,
            // while a page of 10 gives 30 and Complete.
            boolean loadedMore = recyclerView.getLoadState() == LoadState.Loadding;
            recyclerView.setLoadState(loadedMore && recyclerView.getDataCount() <= countAtLoadStart
                    ? LoadState.NoData : LoadState.Complete);
        }

        @Override
        public void noData() {
            swipeView.setRefreshing(false);
            recyclerView.setLoadState(LoadState.NoData);
        }

        @Override
        public void failure() {
            swipeView.setRefreshing(false);
            recyclerView.setLoadState(LoadState.Failure);
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_super_recycler, this, true);
        // Called after inflate so the layout's children exist when the fields are looked up.
        ButterKnife.bind(this, this);
    }

    public RecyclerViewAutoLoadding getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeView;
    }

    /**
     * Neither rows nor header views.
     */
    public boolean isEmpty() {
        // The wrapper always holds one footer item, so a count of 1 or less means nothing else is
        // there.
        return recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 1;
    }

    @Override
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeView) {
        // Replaces the spinner that complete, noData and failure stop.
        this.swipeView = swipeView;
    }

    @Override
    public StatusChangListener getStatusChangListener() {
        return statusChangListener;
    }

    @Override
    public PagingHelp getPagingHelp() {
        return pagingHelp;
    }

    @Override
    public void setOnLoaddingListener(final OnLoaddingListener loaddingListener) {
        recyclerView.setOnLoaddingListener(new OnLoaddingListener() {
            @Override
            public void onLoadding() {
                // Captured before the caller's listener runs, so even a load that finishes
                // synchronously is compared with the count from before its rows arrived.
                countAtLoadStart = recyclerView.getDataCount();
                loaddingListener.onLoadding();
            }
        });
    }
}
