/*
 * Contract for a banner page holder. createView builds the view for a page of a ConvenientBanner,
 * and UpdateUI fills that view with the data item at a given position.
 */
package com.belsalin.hsl.widget.banner.holder;

import android.content.Context;
import android.view.View;

import com.belsalin.hsl.widget.banner.ConvenientBanner;

public interface Holder<T> {

    /**
     * 创建View
     */
    View createView(ConvenientBanner cb,Context context);

    /**
     * 更新UI
     */
    void UpdateUI(Context context, int position, T data);
}
