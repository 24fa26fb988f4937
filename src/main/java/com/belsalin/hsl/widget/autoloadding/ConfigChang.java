package com.belsalin.hsl.widget.autoloadding;

/**
 * 自定义信息内容
 */

public interface ConfigChang {

    /**
     * 设置没有数据的时候提示文字
     * @param noData
     */
    void setAutoloaddingNoData(String noData);

    /**
     * 设置加载完成提示文字
     * @param completData
     */
    void setAutoloaddingCompleData(String completData);

    /**
     * 设置可以加载更多
     * @param isable
     */
    void setLoadMoreEnabled(boolean isable);

    /**
     * 是否可以加载更多
     * @return
     */
    boolean isLoadMoreEnabled();
}
