/*
 * Callback for a row click, given the row's RecyclerView, the clicked view, the row's item and its
 * index.
 */
package com.belsalin.hsl.code.base.baseadapter.recyclerview.click;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);
}
