package com.belsalin.hsl.widget.autoloadding;

/**
 * 加载控件状态改变
 */

public interface StatusChangListener {

    /**
     * 初始化状态
     */
    void init();

    /**
     * 加载完成
     */
    void complete();

    /**
     * 没有数据
     */
    void noData();

    /**
     * 加载失败
     */
    void failure();

}
