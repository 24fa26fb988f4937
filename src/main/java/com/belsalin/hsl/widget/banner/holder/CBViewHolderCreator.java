/*
 * Supplies a Holder instance whenever createHolder is called.
 */
package com.belsalin.hsl.widget.banner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
