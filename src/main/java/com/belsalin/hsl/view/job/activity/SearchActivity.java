/*
 * Job search screen whose list shows recruitments near the user's current position. The list is
 * filled once with an empty keyword, then again each time Enter is pressed in the search box. Each
 * request goes through the presenter's getRecruitments with the user id, current longitude and
 * latitude, page 1 and the keyword. The reply returns through the getRecruitments(String)
 * callback, which replaces listDatas and redraws. Tapping a row opens that job's details and the
 * cancel text closes the screen, while pull-to-refresh and load-more only end their spinners and
 * fetch nothing.
 */
package com.belsalin.hsl.view.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.presenter.job.SearchPresenter;
import com.belsalin.hsl.utils.ui.SystemBarTintManager;
import com.belsalin.hsl.utils.ui.UiUtils;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.job.iview.IJobView;
import com.belsalin.hsl.widget.empty_layout.ContextData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索的页面
 */

public class SearchActivity extends BaseListActivity<IJobView.IJobSearch, SearchPresenter, Job> implements IJobView.IJobSearch {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.et_search)
    EditText et_search;

    public static void startUI(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs only on KitKat and later, where translucent status bars exist, and only when the
        // base class enables it. The status bar is tinted with the main colour and the root view
        // is pushed down by about the status bar's height, so the search bar is not drawn under
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getStatusBarEnable()) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            systemBarTintManager = new SystemBarTintManager(this);
            systemBarTintManager.setStatusBarTintEnabled(true);
            systemBarTintManager.setNavigationBarTintEnabled(true);
            systemBarTintManager.setTintResource(R.color.main_color);
            UiUtils.getRootView(this).setPadding(0, UiUtils.getStatusHeight() - 2, 0, 0);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts on key down only, so one Enter press sends one search instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先隐藏键盘
                    ((InputMethodManager) SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(SearchActivity.this
                                    .getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyword is trimmed, so "  nurse " searches for "nurse"; a blank box
                    // searches with an empty keyword, like the first load.
                    presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 1, et_search.getText().toString().trim(), 0, 0);

                }
                // Returning false lets the edit text still handle the key itself.
                return false;
            }
        });
        // Initial load with an empty keyword, so it lists recruitments for the current position
        // without filtering by text.
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 1, "", 0, 0);
    }

    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public SearchPresenter initPressenter() {
        return new SearchPresenter();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.gray_ee)
                .build();
    }

    // 定义RecyclerView的Adapter,也就是一些列表中的数据源
    @Override
    public CommonAdapter getAdapter() {
        // Binds each Job from listDatas, the list that the search callback replaces.
        return new CommonAdapter<Job>(this, R.layout.item_rv, listDatas) {
            @Override
            public void convert(ViewHolder holder, Job o, int position) {
                holder.setImageBitmap(R.id.iv_pic, o.getCompanyPhoto());
                holder.setText(R.id.tv_name, o.getCompanyTitle());
                // Shows the salary range as min-max, so 3000 and 5000 give "3000-5000".
                holder.setText(R.id.tv_salary, o.getMinSalary() + "-" + o.getMaxSalary());
                holder.setText(R.id.tv_distance, "距离：" + o.getRange() + "km");
                holder.setText(R.id.tv_people_num, "报名：" + o.getEnrollCount() + "人");
                holder.setBackgroundRes(R.id.iv_fanfei, R.mipmap.fanfei);
                // A null or empty reward leaves the subsidy text blank; a reward of "200" shows
                // "补贴:200元".
                holder.setText(R.id.tv_fanfei, TextUtils.isEmpty(o.getMReward()) ? "" : "补贴:" + o.getMReward() + "元");
                // 是否显示返飞的小人
                holder.setBackgroundRes(R.id.iv_fanfei, TextUtils.isEmpty(o.getMReward()) ? R.mipmap.touming : R.mipmap.fanfei);
            }
        };
    }

    // 生命刷新的操作
    @Override
    public void onRefresh() {
        // Stops the refresh spinner at once; no request is made.
        listSwipeView.getSwipeRefreshLayout().setRefreshing(false);
    }

    // 下拉加载更多
    @Override
    public void onLoadding() {
        // Tells the list status listener that loading is complete without fetching anything, so no
        // further pages appear.
        getStatusChangListener().complete();
    }

    // 加载失败的点击操作
    @Override
    public void onRetryClick(ContextData data) {
        // Retry repeats the initial empty-keyword request, not the last typed search.
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 1, "", 0, 0);
    }

    // 点击空布局时的点击操作
    @Override
    public void onEmptyClick(ContextData data) {
        // Same empty-keyword request as the first load, whatever is typed in the box.
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 1, "", 0, 0);
    }

    // 点击某个条目
    @Override
    public void onItemClick(ViewGroup parent, View view, Job data, int position) {
        // Opens the details screen for the tapped job.
        JobDetailsActivity.startUI(this, data, 0);
    }

    /**
     * 重置数据
     */
    @Override
    public void clearData() {
        listDatas.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel only finishes the activity, returning to the previous screen.
                finish();
                break;
        }
    }

    // 实现IJobView中的方法
    @Override
    public void getRecruitments(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Expects {"data":{"Recruitments":[...]}}; a missing key throws JSONException, which
            // is caught below, leaving the current list on screen.
            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("Recruitments");
            List<Job> jobList = com.alibaba.fastjson.JSONObject.parseArray(jsonArray.toString(), Job.class);
            // Clearing before adding makes each reply replace the list, so results for a new
            // keyword do not mix with earlier ones.
            listDatas.clear();
            listDatas.addAll(jobList);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
