/*
 * Adapter contract for sticky headers: gives each item position a header id, then creates header
 * view holders and binds them by position.
 */
package com.belsalin.hsl.widget.sticky_recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeadersAdapter<HeaderViewHolder extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    HeaderViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(HeaderViewHolder holder, int position);
}
