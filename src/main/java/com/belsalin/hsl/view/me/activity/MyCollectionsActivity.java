/*
 * Lists the jobs the user has collected and opens a job's details when one is tapped. onCreate
 * sets up the toolbar and sends the first request: refresh true, the user id, the current
 * longitude and latitude, and page 0. Refresh, retry and empty-click repeat that same request,
 * while load-more sends false and the next page index. The presenter answers through myCollections
 * with JSON whose data.Recruitments array becomes Job objects, which are appended to the shared
 * listDatas before the adapter redraws.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.presenter.me.MyCollectionsPresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.job.activity.JobDetailsActivity;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.empty_layout.ContextData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionsActivity extends BaseListActivity<IMeView.IMeMyCollections,
        MyCollectionsPresenter, Job> implements IMeView.IMeMyCollections {

    public static void startUI(Context context) {
        Intent intent = new Intent(context, MyCollectionsActivity.class);
        context.startActivity(intent);
    }



    /**
     * toolbar and presenter are used right after super.onCreate, so the base onCreate must have
     * created both by that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("我的收藏");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setStatusViewHeight();
        toolbar.setBack(this);

        // Longitude is passed before latitude, the same order used in every other request in this
        // class.
        presenter.getMyCollections(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(),
                UserData.getUserData().getCurrentLat(), 0);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_collections;
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public MyCollectionsPresenter initPressenter() {
        return new MyCollectionsPresenter();
    }


    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp_10)
                .colorResId(R.color.translucent)
                .build();
    }

    @Override
    public CommonAdapter getAdapter() {
        // Each row shows the company photo, title, salary as min-max, distance in km and signup
        // count. For example, min 3000 and max 5000 show as 3000-5000, and a range of 2.5 shows as
        // 距离：2.5km.
        return new CommonAdapter<Job>(this, R.layout.item_rv, listDatas) {
            @Override
            public void convert(ViewHolder holder, Job o, int position) {
                holder.setImageBitmap(R.id.iv_pic, o.getCompanyPhoto());
                holder.setText(R.id.tv_name, o.getCompanyTitle());
                holder.setText(R.id.tv_salary, o.getMinSalary() + "-" + o.getMaxSalary());
                holder.setText(R.id.tv_distance, "距离：" + o.getRange() + "km");
                holder.setText(R.id.tv_people_num, "报名：" + o.getEnrollCount() + "人");
            }
        };
    }

    /**
     * Refresh, retry and empty-click repeat the initial request; load-more asks for the next page.
     */
    @Override
    public void onRefresh() {
        presenter.getMyCollections(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(),
                UserData.getUserData().getCurrentLat(), 0);
    }

    @Override
    public void onLoadding() {
        // Load-more sends false and the paging helper's page index, with the same user and
        // position arguments as the other requests.
        presenter.getMyCollections(false, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(),
                UserData.getUserData().getCurrentLat(), getPagingHelp().getPageindex());
    }

    @Override
    public void onRetryClick(ContextData data) {
        presenter.getMyCollections(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(),
                UserData.getUserData().getCurrentLat(), 0);
    }

    @Override
    public void onEmptyClick(ContextData data) {
        presenter.getMyCollections(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(),
                UserData.getUserData().getCurrentLat(), 0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Job data, int position) {
        // The tapped Job is passed on whole, with 1 as the third argument to
        // JobDetailsActivity.startUI.
        JobDetailsActivity.startUI(this, data, 1);
    }

    @Override
    public void clearData() {
        // Only empties the shared list; the adapter is not notified here.
        listDatas.clear();
    }

    /**
     * Expects text shaped like {"data":{"Recruitments":[...]}}. Malformed text or a missing key
     * throws JSONException, which is only printed, leaving the list unchanged.
     */
    @Override
    public void myCollections(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject dataOb = object.getJSONObject("data");
            JSONArray array = dataOb.getJSONArray("Recruitments");
            String js=array.toString();
            // The org.json array is turned back into text so fastjson can map it to Job objects.
            // The fully qualified name avoids a clash with the imported org.json.JSONObject.
            List<Job> jobList = com.alibaba.fastjson.JSONObject.parseArray(js, Job.class);
            // Logs how many jobs were parsed, at error level, under the tag "job size".
            Log.e("job size",""+jobList.size());
            listDatas.addAll(jobList);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
