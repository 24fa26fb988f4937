/*
 * Wraps the adapter given to setAdapter in a WrapperAdapter, which shows header views, then the
 * inner adapter's rows, then one footer TextView whose text follows loadState. A scroll listener
 * starts a load-more by switching to Loadding before calling the listener. Whoever loads must then
 * call setLoadState again, or no further loads start. Changes in the inner adapter reach the
 * wrapper as full refreshes.
 */
package com.belsalin.hsl.widget.autoloadding;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with header views and a footer that tells the load state. When the user scrolls the
 * footer into view of a list with rows, it asks its listener for more, unless a load is running
 * or there is no more.
 */
public class RecyclerViewAutoLoadding extends RecyclerView {

    /**
     * Header view types count down from HEADER, one per header index, so -1000 is the first header
     * and -1001 the second. The inner adapter's own types must stay outside -2000 to -1000, and at
     * most 1000 headers fit above FOOTER.
     */
    private static final int HEADER = -1000, FOOTER = -2000;

    private final List<View> headers = new ArrayList<>();
    private TextView footer;
    private Adapter inner;
    private WrapperAdapter wrapper;
    private LoadState loadState = LoadState.Init;
    private OnLoaddingListener onLoaddingListener;

    public RecyclerViewAutoLoadding(Context context) {
        this(context, null);
    }

    public RecyclerViewAutoLoadding(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewAutoLoadding(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        // Padding is in pixels, not dp.
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on downward scrolls while the footer (the last wrapper position) is
                // visible, under a linear layout manager, with at least one row. Loadding and
                // NoData block it, so Init, Complete and Failure all allow a new load.
                if (dy > 0 && onLoaddingListener != null && inner != null && inner.getItemCount() > 0
                        && loadState != LoadState.Loadding && loadState != LoadState.NoData
                        && getLayoutManager() instanceof LinearLayoutManager
                        && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == wrapper.getItemCount() - 1) {
                    // Set before the callback so that scroll events arriving during the load see
                    // Loadding and do not call again.
                    setLoadState(LoadState.Loadding);
                    onLoaddingListener.onLoadding();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        wrapper = new WrapperAdapter();
        // The wrapper shifts inner positions by the header count, so every inner change is passed
        // on as a full refresh instead of being translated.
        inner.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrapper.notifyDataSetChanged();
            }
        });
        super.setAdapter(wrapper);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // Headers added before setAdapter appear once the wrapper is created.
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public void setOnLoaddingListener(OnLoaddingListener onLoaddingListener) {
        this.onLoaddingListener = onLoaddingListener;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    /**
     * Rows of the list's own adapter, headers and footer aside.
     */
    public int getDataCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        switch (loadState) {
            case Loadding:
                footer.setText("加载中...");
                break;
            case NoData:
                footer.setText("没有更多数据了");
                break;
            case Failure:
                footer.setText("加载失败，上拉重试");
                break;
            default:
                // Init and Complete land here; with no rows the footer is still present but shows
                // no text.
                footer.setText(getDataCount() > 0 ? "上拉加载更多" : "");
        }
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                // With 2 headers and 5 rows the count is 8: positions 0 and 1 give -1000 and
                // -1001, positions 2 to 6 are inner rows 0 to 4, and position 7 is the footer.
                return HEADER - position;
            }
            if (position == getItemCount() - 1) {
                return FOOTER;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @SuppressWarnings("unchecked")
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER) {
                // An empty subclass because ViewHolder is abstract; every footer holder wraps the
                // same TextView.
                return new ViewHolder(footer) { };
            }
            if (viewType <= HEADER && viewType > FOOTER) {
                View header = headers.get(HEADER - viewType);
                // A header without layout params gets match-width, wrap-height ones so the list
                // can lay it out.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Headers and the footer are fixed views, so only inner rows are bound.
            if (position >= headers.size() && position < getItemCount() - 1) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public int getItemCount() {
            // The +1 is the footer, which is present even when the list is empty.
            return headers.size() + inner.getItemCount() + 1;
        }
    }
}
