/*
 * A bare mutable counter; nothing here advances or resets it, so callers set it after each page.
 */
package com.belsalin.hsl.widget.autoloadding;

/**
 * The page a list asks for next, from 0.
 */
public class PagingHelp {

    private int pageindex;

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }
}
