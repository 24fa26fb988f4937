/*
 * A single no-argument callback, named for reporting that an item was deleted.
 */
package com.belsalin.hsl.utils.animator;

public interface OnItemDeleteListener {
    void onDelete();
}
