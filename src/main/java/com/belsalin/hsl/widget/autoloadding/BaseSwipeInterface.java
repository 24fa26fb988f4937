package com.belsalin.hsl.widget.autoloadding;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 控件底层接口
 */

public interface BaseSwipeInterface {

    /**
     * 设置刷新控件
     */
    void setSwipeRefreshLayout(SwipeRefreshLayout swipeView);

    /**
     * 返回加载状态改变监听事件
     */
    StatusChangListener getStatusChangListener();


    /**
     * 返回分页数据
     */
    PagingHelp getPagingHelp();

    /**
     * 设置自动加载监听事件
     */
    void setOnLoaddingListener(OnLoaddingListener loaddingListener);

}
