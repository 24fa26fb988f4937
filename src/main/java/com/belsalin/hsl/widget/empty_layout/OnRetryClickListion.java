/*
 * Callbacks for taps on an empty view and on retry, each passing a ContextData.
 */
package com.belsalin.hsl.widget.empty_layout;

public interface OnRetryClickListion {

    void onEmptyClick(ContextData contextData);

    void onRetryClick(ContextData contextData);
}
