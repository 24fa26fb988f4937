/*
 * Two options for drawing sticky headers either above or below the list items.
 */
package com.belsalin.hsl.widget.sticky_recycler;

public enum DrawOrder {
    OverItems,
    UnderItems
}
