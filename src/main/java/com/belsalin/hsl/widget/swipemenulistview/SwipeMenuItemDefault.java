/*
 * Builds the preset swipe-menu buttons: a delete item on red and an edit item on the main color.
 * Both are 60dp wide, converted to pixels through DimensUtils, with white titles of size 16. Each
 * initializer returns this so it can be chained after the constructor, and it tags the item with
 * flag 2 for delete or 1 for edit.
 */
package com.belsalin.hsl.widget.swipemenulistview;

import android.content.Context;
import android.graphics.Color;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.other.DimensUtils;

public class SwipeMenuItemDefault extends SwipeMenuItem {
    public SwipeMenuItemDefault(Context context) {
        super(context);
    }

    public SwipeMenuItemDefault initDelete(){
        setBackground(R.color.red);
        setWidth(DimensUtils.dip2px(mContext,60));
        setTitle("删除");
        setTitleSize(16);
        setTitleColor(Color.WHITE);
        setFlag(2);
        return this;
    }

    public SwipeMenuItemDefault initUpdata(){
        setBackground(R.color.main_color);
        setWidth(DimensUtils.dip2px(mContext,60));
        setTitle("修改");
        setTitleSize(16);
        setTitleColor(Color.WHITE);
        setFlag(1);
        return this;
    }
}
