/*
 * Adapts a caller-owned list to a RecyclerView using one row layout. onCreateViewHolder inflates
 * that layout into a ViewHolder, and onBindViewHolder lets the subclass fill the row through
 * convert and hooks a click that reports to the optional OnItemClickListener. The adapter keeps
 * the list by reference, so changes the caller makes show only after the usual notify calls.
 */
package com.belsalin.hsl.code.base.baseadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.click.OnItemClickListener;

import java.util.List;

/**
 * One layout per row, filled by convert; the list is the caller's own.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> onItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while the
        // parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false), parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        convert(holder, mDatas.get(position), position);
        // A fresh listener is set on every bind. The click reads the item from mDatas and checks
        // for a listener only when it fires, so a listener set after binding still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getParent(), v, mDatas.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
