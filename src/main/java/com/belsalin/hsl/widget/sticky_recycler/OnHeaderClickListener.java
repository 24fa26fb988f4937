/*
 * Callback for a tap on a sticky header, giving the header view and its id.
 */
package com.belsalin.hsl.widget.sticky_recycler;

import android.view.View;

public interface OnHeaderClickListener {

    void onHeaderClick(View header, long headerId);

}
