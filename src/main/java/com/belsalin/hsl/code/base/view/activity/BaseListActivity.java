/*
 * Turns a presenter-backed screen into a list screen. initView runs from BaseActivity.onCreate
 * after the list view is bound. It takes the subclass adapter, makes this screen the row-click
 * listener, lays rows out vertically, adds the optional divider, and wires pull-to-refresh,
 * load-more and the retry layout to this screen. The paging, refresh and status objects all come
 * from the bound SuperRecyclerView, so they exist only after binding.
 */
package com.belsalin.hsl.code.base.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.click.OnItemClickListener;
import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.code.base.view.iview.BaseListView;
import com.belsalin.hsl.code.base.view.iview.BaseSwipeView;
import com.belsalin.hsl.code.base.view.iview.BaseView;
import com.belsalin.hsl.widget.autoloadding.OnLoaddingListener;
import com.belsalin.hsl.widget.autoloadding.PagingHelp;
import com.belsalin.hsl.widget.autoloadding.StatusChangListener;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;
import com.belsalin.hsl.widget.empty_layout.LoadingAndRetryManager;
import com.belsalin.hsl.widget.empty_layout.OnRetryClickListion;

import java.util.ArrayList;
import java.util.List;

/**
 * A list: adapter over listDatas, row clicks, divider, pull-to-refresh, load-more, and the
 * loading, retry and empty states; pages count from 0.
 */
public abstract class BaseListActivity<V extends BaseView, P extends BasePresenter<V>, T> extends BaseMvpActivity<V, P>
        implements BaseListView, BaseSwipeView, SwipeRefreshLayout.OnRefreshListener, OnLoaddingListener,
        OnRetryClickListion, OnItemClickListener<T> {

    /**
     * One instance for the screen's whole life; clearData empties it in place rather than
     * replacing it, so anything holding a reference, such as an adapter built over it, sees the
     * change.
     */
    protected List<T> listDatas = new ArrayList<>();

    protected CommonAdapter adapter;

    protected SuperRecyclerView listSwipeView;

    private LoadingAndRetryManager loadingAndRetryManager;

    public abstract CommonAdapter getAdapter();

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        adapter = getAdapter();
        // getAdapter must not return null, because the adapter is used right away.
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = listSwipeView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        // A null decoration means the list gets no divider.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        listSwipeView.getSwipeRefreshLayout().setOnRefreshListener(this);
        listSwipeView.setOnLoaddingListener(this);
        // Passes listSwipeView and this screen, which implements OnRetryClickListion, to the
        // manager that getLoadingAndRetryManager later returns.
        loadingAndRetryManager = new LoadingAndRetryManager(listSwipeView, this);
    }

    @Override
    public StatusChangListener getStatusChangListener() {
        return listSwipeView.getStatusChangListener();
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return listSwipeView.getSwipeRefreshLayout();
    }

    @Override
    public PagingHelp getPagingHelp() {
        return listSwipeView.getPagingHelp();
    }

    @Override
    public void clearPagingData() {
        // Page index 0 is the first page, so the next request starts from the beginning.
        getPagingHelp().setPageindex(0);
    }

    @Override
    public LoadingAndRetryManager getLoadingAndRetryManager() {
        return loadingAndRetryManager;
    }

    @Override
    public void clearData() {
        // Empties only the data list; this method does not notify the adapter.
        listDatas.clear();
    }
}
