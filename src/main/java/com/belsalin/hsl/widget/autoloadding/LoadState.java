package com.belsalin.hsl.widget.autoloadding;

/**
 * 加载状态
 */

public enum LoadState {
    /**
     * Init   初始化状态
     * Loadding  加载中
     * Complete  加载完成
     * NoData    没有数据
     * Hint      自定义提示
     * Failure   加载失败
     */
    Init,Loadding,Complete,NoData,Hint,Failure
}
