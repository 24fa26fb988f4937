package com.belsalin.hsl.widget.swipemenulistview;

/**
 * A helper class to create MenuItem. User should implements this interface and
 * add the MenuItem to the given SwipeMenu.
 */
public interface SwipeMenuCreator {

	/**
	 * The menu is filled in place; nothing is returned.
	 */
	public void create(SwipeMenu menu);
}
