package com.belsalin.hsl.code.base.view.iview;

/**
 * A screen that shows a list.
 */
public interface BaseListView extends BaseView {
}
