/*
 * Shows a fixed list of MyWork entries handed in through the launching Intent, with no fetch of
 * its own. startUI packs the list under the "mywork" key, parseIntent reads it back into the list
 * field, and initView copies it into the shared listDatas that the adapter renders. Refresh,
 * load-more, retry and empty taps only end the swipe view's busy state, since there is nothing to
 * reload. Tapping a row opens MyWorkActivity for that entry.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity;
import com.belsalin.hsl.mode.javabean.me.MyWork;
import com.belsalin.hsl.presenter.me.MyWorkListPresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.empty_layout.ContextData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyWorkListActivity extends BaseListActivity<IMeView.IMeMyWorkList, MyWorkListPresenter, MyWork> implements IMeView.IMeMyWork {

    /**
     * Holds the entries read by parseIntent until initView copies them into listDatas. It starts
     * as an empty list, so a non-null list exists before the intent is read.
     */
    private List<MyWork> list=new ArrayList<>();

    public static void startUI(Context context, List<MyWork> list) {
        Intent intent = new Intent(context, MyWorkListActivity.class);
        Bundle bundle = new Bundle();
        // The cast to Serializable succeeds at runtime only if the passed List implementation is
        // serializable, as ArrayList is. The key must match the one parseIntent reads.
        bundle.putSerializable("mywork", (Serializable) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_work_list;
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("我的工作");
        toolbar.setStatusViewHeight();
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // Relies on parseIntent having already filled list. Because this appends rather than
        // replaces, listDatas must be empty here or rows would repeat.
        listDatas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration
                .Builder(this)
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.gray)
                .build();
    }

    @Override
    public CommonAdapter getAdapter() {
        return new CommonAdapter<MyWork>(this,R.layout.item_rv,listDatas) {
            @Override
            public void convert(ViewHolder holder, MyWork o, int position) {
                holder.setImageBitmap(R.id.iv_pic,o.getCompanyPhoto());
                holder.setText(R.id.tv_name,o.getCompanyTitle());
                // Uses INVISIBLE rather than GONE, so these icons from the shared item_rv row
                // layout are hidden but keep their space in the layout.
                holder.setVisibility(R.id.iv_signup_num,View.INVISIBLE);
                holder.setVisibility(R.id.iv_distance,View.INVISIBLE);
            }
        };
    }

    @Override
    public void parseIntent(Intent intent) {
        list= (List<MyWork>) intent.getExtras().getSerializable("mywork");
    }

    @Override
    public void clearData() {
        listDatas.clear();
    }

    @Override
    public void onRefresh() {
        // Only stops the refresh indicator; the rows came from the intent, so there is nothing to
        // fetch.
        listSwipeView.getStatusChangListener().complete();
    }

    @Override
    public void onLoadding() {
        listSwipeView.getStatusChangListener().complete();
    }

    @Override
    public void onRetryClick(ContextData data) {
        listSwipeView.getStatusChangListener().complete();
    }

    @Override
    public void onEmptyClick(ContextData data) {
        listSwipeView.getStatusChangListener().complete();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, MyWork data, int position) {
        MyWorkActivity.startUI(this,data);
    }

    @Override
    public MyWorkListPresenter initPressenter() {
        return new MyWorkListPresenter();
    }

}
