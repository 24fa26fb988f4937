/*
 * Callback that receives the position of a tapped item.
 */
package com.belsalin.hsl.widget.banner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
