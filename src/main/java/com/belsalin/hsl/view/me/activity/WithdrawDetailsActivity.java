/*
 * Shows the current user's withdrawal records in a paged list. The list base class supplies
 * listDatas, the adapter and paging. This class supplies the layout, the row divider and the row
 * binding, and turns refresh, load-more, retry and empty-click into presenter.withdrawDetails
 * calls. Replies come back to withdrawDetails, which reads the "MoneyOuts" array under "data",
 * maps it to IncomeAndExpanseDetail items and appends them. initView starts the first load through
 * onRefresh.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

/**
 * The third type argument fixes the row type, so listDatas and the adapter both hold
 * IncomeAndExpanseDetail items.
 */
public class WithdrawDetailsActivity extends BaseListActivity<IMeView.IMeIncomeAndExpanseDetail, IncomeAndExpanseDetailPresenter, IncomeAndExpanseDetail> implements IMeView.IMeIncomeAndExpanseDetail{
    public static void startUI(Context context){
        Intent intent = new Intent(context,WithdrawDetailsActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getContentView() {
        return R.layout.activity_withdraw_details;
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public IncomeAndExpanseDetailPresenter initPressenter() {
        return new IncomeAndExpanseDetailPresenter();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Draws a one-dp gray_ee divider between rows.
        return new HorizontalDividerItemDecoration.Builder(this) .sizeResId(R.dimen.dp_1).colorResId(R.color.gray_ee).build();
    }

    @Override
    public CommonAdapter getAdapter() {
        return new CommonAdapter<IncomeAndExpanseDetail>(this,R.layout.item_rv_in_ex_detail,listDatas) {
            @Override
            public void convert(ViewHolder holder, IncomeAndExpanseDetail o, int position) {
                holder.setText(R.id.tv_detail_item_iae,o.getFlagTitle());
                // A blank remark is written as an empty string because holders are reused. Without
                // this, a recycled row would keep the remark of the row it showed before.
                if (!TextUtils.isEmpty(o.getRemark())){
                    holder.setText(R.id.tv_remark_item_iae,o.getRemark());
                } else {
                    holder.setText(R.id.tv_remark_item_iae,"");
                }
                holder.setText(R.id.tv_time_item_iae,o.getCreateDate());
                // The amount is shown with a 元 suffix; a money value of 50 shows as "50元",
                // formatted by string concatenation of whatever getMoney returns.
                holder.setText(R.id.tv_money_item_iae,o.getMoney()+"元");
            }
        };
    }

    @Override
    public void onRefresh() {
        // Refresh, retry and empty-click send the same request: flag true, index 0. Load-more asks
        // for the next page.
        presenter.withdrawDetails(true,UserData.getUserData().getId(),0);
    }

    @Override
    public void onLoadding() {
        // Passes flag false and the paging helper's current page index, so the presenter is asked
        // for a further page rather than the first one.
        presenter.withdrawDetails(false,UserData.getUserData().getId(),getPagingHelp().getPageindex());
    }

    @Override
    public void onRetryClick(ContextData data) {
        presenter.withdrawDetails(true,UserData.getUserData().getId(),0);
    }

    @Override
    public void onEmptyClick(ContextData data) {
        presenter.withdrawDetails(true,UserData.getUserData().getId(),0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, IncomeAndExpanseDetail data, int position) {
    }

    @Override
    public void withdrawDetails(String result) {
        try {
            JSONArray jsonArray = new JSONObject(result).getJSONObject("data").getJSONArray("MoneyOuts");
            // fastjson parses the array's text. An empty array adds no rows, but
            // notifyDataSetChanged still runs. If "data" or "MoneyOuts" is missing, the
            // JSONException skips the add and the list stays as it was.
            List<IncomeAndExpanseDetail> incomeAndExpanseDetails = JSON.parseArray(jsonArray.toString(),IncomeAndExpanseDetail.class);
            // Rows are appended to whatever listDatas already holds; emptying the list is left to
            // clearData.
            listDatas.addAll(incomeAndExpanseDetails);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearData() {
        listDatas.clear();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("提现记录");
        toolbar.setBack(this);
        toolbar.setStatusViewHeight();
        toolbar.setTitleSize(R.dimen.text_xxh);
        // The first request is sent after super.initView and the toolbar setup, so the base list
        // setup runs before any reply can arrive.
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void IAEDetail(String result) {

    }
}
