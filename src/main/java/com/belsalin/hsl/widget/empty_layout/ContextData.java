package com.belsalin.hsl.widget.empty_layout;

/**
 * Handed to OnRetryClickListion with a tap on the empty or retry view.
 */
public class ContextData {
}
