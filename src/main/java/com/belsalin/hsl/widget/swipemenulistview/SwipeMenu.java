package com.belsalin.hsl.widget.swipemenulistview;

/**
 * The menu of a row, filled by a SwipeMenuCreator.
 */
public class SwipeMenu {
}
