/*
 * Wraps a content view so a status text can cover it. The constructor moves the content into a new
 * FrameLayout placed where the content was, with a full-size TextView on top, and the show methods
 * switch the state between loading, retry, empty and content. A tap on the text calls the listener
 * only in the retry or empty state.
 */
package com.belsalin.hsl.widget.empty_layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;

/**
 * Lays a status text over a content view: loading, retry after a failure, or empty. A tap on the
 * retry or empty text reaches the listener.
 */
public class LoadingAndRetryManager {

    /**
     * state holds one of these; only RETRY and EMPTY let a tap reach the listener.
     */
    private static final int CONTENT = 0, LOADING = 1, RETRY = 2, EMPTY = 3;

    private final View content;
    private final TextView statusView;
    /**
     * Starts as LOADING while the text is hidden, so showLoading and showRetry still act until
     * showContent is first called.
     */
    private int state = LOADING;

    public LoadingAndRetryManager(View content, final OnRetryClickListion listener) {
        this.content = content;
        // The content must already be in a ViewGroup; its index and layout params are read before
        // it is removed so the frame can take its exact place.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        FrameLayout frame = new FrameLayout(content.getContext());
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statusView = new TextView(content.getContext());
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(View.GONE);
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == RETRY) {
                    listener.onRetryClick(new ContextData());
                } else if (state == EMPTY) {
                    listener.onEmptyClick(new ContextData());
                }
            }
        });
        // Added after the content, so when visible it draws above it and, being clickable, takes
        // its taps.
        frame.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    /**
     * Shown until content first arrives; a list already showing rows keeps them.
     */
    public void showLoading() {
        if (state != CONTENT) {
            show(LOADING, "加载中...");
        }
    }

    /**
     * A list with nothing to show gets the empty text instead.
     */
    public void showContent() {
        // isEmpty comes from SuperRecyclerView; any other view always switches to content here.
        if (content instanceof SuperRecyclerView && ((SuperRecyclerView) content).isEmpty()) {
            showEmpty();
            return;
        }
        state = CONTENT;
        statusView.setVisibility(View.GONE);
    }

    /**
     * A list already showing rows keeps them: its footer tells of the failure.
     */
    public void showRetry() {
        if (state != CONTENT) {
            show(RETRY, "加载失败，点击重试");
        }
    }

    public void showEmpty() {
        show(EMPTY, "暂无数据，点击刷新");
    }

    /**
     * The state is set together with the text, so a later tap acts on what the text now says.
     */
    private void show(int state, String text) {
        this.state = state;
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
    }
}
