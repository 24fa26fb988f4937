/*
 * Holds one swipe menu action's background resource, width, title text, title size and colour, and
 * a flag; each setter only stores its value, and the context is kept in the protected mContext.
 */
package com.belsalin.hsl.widget.swipemenulistview;

import android.content.Context;

/**
 * One action of a row's swipe menu.
 */
public class SwipeMenuItem {

    protected Context mContext;
    private int background;
    private int width;
    private String title;
    private int titleSize;
    private int titleColor;
    private int flag;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    /**
     * Takes a resource id, stored as given.
     */
    public void setBackground(int resId) {
        background = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
