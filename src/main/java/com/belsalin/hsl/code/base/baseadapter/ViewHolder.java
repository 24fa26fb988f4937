/*
 * Wraps one inflated row and caches its child views by id in a SparseArray, so getView searches
 * the row only once per id. Every setter goes through getView and returns the holder so calls
 * chain, e.g. setText(a, s).setVisible(b, false). The parent is the RecyclerView that
 * CommonAdapter passes in, which is handed back to row click listeners.
 */
package com.belsalin.hsl.code.base.baseadapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalin.hsl.utils.bitmap.GlideUtils;

/**
 * A row's views, found once; the setters return the holder.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final ViewGroup parent;

    public ViewHolder(View itemView, ViewGroup parent) {
        super(itemView);
        this.parent = parent;
    }

    public ViewGroup getParent() {
        return parent;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for a TextView at an ImageView's id compiles but throws
        // ClassCastException where the result is assigned. An id that is not in the row yields
        // null, which the null check treats as uncached, so that id is searched again on every
        // call.
        return (V) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Loads a URL or a local file path.
     */
    public ViewHolder setImageBitmap(int viewId, String url) {
        GlideUtils.show((ImageView) getView(viewId), url);
        return this;
    }

    public ViewHolder setImageBitmapCircle(int viewId, String url) {
        GlideUtils.showCircle((ImageView) getView(viewId), url);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // false maps to GONE rather than INVISIBLE, so a hidden view also gives up its space in
        // the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // colorRes is a resource id that ContextCompat resolves against the view's context; it is
        // not a colour value.
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
