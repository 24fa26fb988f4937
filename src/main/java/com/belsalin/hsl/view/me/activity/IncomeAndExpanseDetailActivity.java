/*
 * Lists the user's income and expense entries, one row per entry, using the listDatas and adapter
 * shared with BaseListActivity. initView sets up the toolbar and calls onRefresh right away, so
 * the first page is requested as soon as the view is built. The presenter answers through
 * IAEDetail with a JSON string. Its data.Rewards array is parsed into IncomeAndExpanseDetail
 * objects and appended to listDatas, then the adapter is told to redraw. withdrawDetails and
 * onItemClick do nothing here.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.me.IncomeAndExpanseDetail;
import com.belsalin.hsl.presenter.me.IncomeAndExpanseDetailPresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.empty_layout.ContextData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeAndExpanseDetailActivity extends BaseListActivity<IMeView.IMeIncomeAndExpanseDetail,
        IncomeAndExpanseDetailPresenter, IncomeAndExpanseDetail> implements IMeView.IMeIncomeAndExpanseDetail {
    public static void startUI(Context context){
        Intent intent = new Intent(context, IncomeAndExpanseDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The base initView runs before the toolbar is changed and before the first request is
        // sent.
        super.initView();
        toolbar.setTitle("收支明细");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setStatusViewHeight();
        toolbar.setBack(this);
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_income_and_expanse_detail;
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public IncomeAndExpanseDetailPresenter initPressenter() {
        return new IncomeAndExpanseDetailPresenter();
    }

    @Override
    public void withdrawDetails(String result) {

    }

    /**
     * Expects text shaped like {"data":{"Rewards":[...]}}. Malformed text or a missing key throws
     * JSONException, which is only printed, so the list stays as it was. Rows are appended, not
     * replaced, so old rows can only be removed through clearData.
     */
    @Override
    public void IAEDetail(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject dataOb = object.getJSONObject("data");
            JSONArray array = dataOb.getJSONArray("Rewards");
            // fastjson maps each element of the Rewards array to an IncomeAndExpanseDetail.
            List<IncomeAndExpanseDetail> incomeAndExpanseDetailList=JSON.parseArray(array.toString(),
                    IncomeAndExpanseDetail.class);
            listDatas.addAll(incomeAndExpanseDetailList);
            adapter.notifyDataSetChanged();

        }catch (JSONException e){
            e.printStackTrace();
        }

    }


    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Rows are separated by a gap of the dp_10 size in the translucent color.
        return new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp_10)
                .colorResId(R.color.translucent)
                .build();
    }

    @Override
    public CommonAdapter getAdapter() {
        // Each row shows the detail text, the creation date and the reward with 元 appended; for
        // example, a reward of 50 shows as 50元.
        return new CommonAdapter<IncomeAndExpanseDetail>(this, R.layout.item_rv_in_ex_detail, listDatas) {
            @Override
            public void convert(ViewHolder holder, IncomeAndExpanseDetail o, int position) {
                holder.setText(R.id.tv_detail_item_iae, o.getDetail());
                holder.setText(R.id.tv_time_item_iae, o.getCreateDate());
                holder.setText(R.id.tv_money_item_iae, o.getReward() + "元");

            }
        };
    }

    /**
     * Refresh, retry and empty-click issue the same request: true, the current user id and 0;
     * load-more asks for the next page.
     */
    @Override
    public void onRefresh() {
        presenter.IAEDetail(true,UserData.getUserData().getId(),0);
    }

    @Override
    public void onLoadding() {
        // Load-more sends false and the page index held by the paging helper, where refresh sends
        // true and a fixed 0.
        presenter.IAEDetail(false,UserData.getUserData().getId(),getPagingHelp().getPageindex());
    }

    @Override
    public void onRetryClick(ContextData data) {
        presenter.IAEDetail(true,UserData.getUserData().getId(),0);
    }

    @Override
    public void onEmptyClick(ContextData data) {
        presenter.IAEDetail(true,UserData.getUserData().getId(),0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, IncomeAndExpanseDetail data, int position) {

    }

    @Override
    public void clearData() {
        // Only empties the shared list; the adapter is not notified here, so the rows on screen
        // change at the next notifyDataSetChanged.
        listDatas.clear();
    }
}
