package com.belsalin.hsl.widget.autoloadding;

/**
 * 加载监听事件
 */

public interface OnLoaddingListener {

    /**
     * 正在加载
     */
    void onLoadding();
}
