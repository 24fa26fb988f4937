/*
 * Shows a list of short-term job postings for the current user's location and city, with each row
 * showing company, salary range, sign-ups, distance and an optional reward. Every request goes
 * through JobPresenter.getRecruitments with the user id, coordinates and city read from UserData
 * at call time. The reply comes back in getRecruitments(String), which appends the parsed jobs to
 * the inherited listDatas that the adapter from getAdapter draws. initView sends the first
 * request. The other IJobViewList callbacks do nothing here.
 */
package com.belsalin.hsl.view.contractor;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.fragment.BaseListFragment;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.presenter.job.JobPresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.job.activity.JobDetailsActivity;
import com.belsalin.hsl.view.job.iview.IJobView;
import com.belsalin.hsl.widget.empty_layout.ContextData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe : 短期工
 */
public class ContractorFragment extends BaseListFragment<IJobView.IJobViewList, JobPresenter, Job>
        implements IJobView.IJobViewList {
    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("短期工");
        toolbar.setTitleSize(R.dimen.text_xxh);
        // The first request is sent here with isStart true, so the screen fills without waiting
        // for lazyLoad. Every request in this class passes the same fixed 2, "", 0 and 0
        // arguments.
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 2, "", 0, 0);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_contractor;
    }

    /**
     * Left empty because initView already sends the first request.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onLoadding() {
        // Each call re-reads UserData.getUserData(), so the user id, coordinates and city are
        // taken at request time. onRefresh, onRetryClick and onEmptyClick send the same arguments
        // with isStart true; this one asks for the next page.
        presenter.getRecruitments(false, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 2, "", 0, 0);
    }

    @Override
    public CommonAdapter getAdapter() {
        // The adapter is given listDatas itself, so getRecruitments can add jobs to that list and
        // call notifyDataSetChanged without handing the adapter a new list.
        return new CommonAdapter<Job>(getContext(), R.layout.item_rv, listDatas) {
            @Override
            public void convert(ViewHolder holder, Job o, int position) {
                holder.setImageBitmap(R.id.iv_pic, o.getCompanyPhoto());
                holder.setText(R.id.tv_name, o.getCompanyTitle());
                // The salary is the two bounds joined by a dash: a minimum of 3000 and a maximum
                // of 5000 show as "3000-5000".
                holder.setText(R.id.tv_salary, o.getMinSalary() + "-" + o.getMaxSalary());
                holder.setText(R.id.tv_people_num, "报名：" + o.getEnrollCount() + "人");
                // The distance is the job's range followed by "km", for example 2.5 shows as
                // "距离：2.5km".
                holder.setText(R.id.tv_distance, "距离：" + o.getRange() + "km");
                // A row with a null or empty reward blanks tv_fanfei and shows no badge.
                if (!TextUtils.isEmpty(o.getMReward())) {
                    holder.setText(R.id.tv_fanfei, "补贴:" + o.getMReward() + "元");
                    holder.setBackgroundRes(R.id.iv_fanfei, R.mipmap.fanfei);
                } else {
                    // Both branches set the text and the badge because holders are reused while
                    // scrolling. Without this reset, a row with no reward would keep the previous
                    // row's reward and badge.
                    holder.setText(R.id.tv_fanfei, "");
                    holder.setBackgroundRes(R.id.iv_fanfei, R.mipmap.touming);
                }
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(activity)
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.gray_ee)
                .build();
    }


    @Override
    public void onRefresh() {
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 2, "", 0, 0);
    }

    @Override
    public void onRetryClick(ContextData data) {
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 2, "", 0, 0);
    }

    @Override
    public void onEmptyClick(ContextData data) {
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 2, "", 0, 0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Job data, int position) {
        // Opens the details screen for the tapped job, passing 0 as the last argument.
        JobDetailsActivity.startUI(getActivity(), data, 0);
    }

    @Override
    public JobPresenter initPressenter() {
        return new JobPresenter();
    }

    /**
     * Takes the "Recruitments" array from the reply's "data" object, turns it back into a string
     * and lets fastjson map each element to a Job. The jobs are appended, not swapped in, and the
     * adapter is then redrawn. If "data" or "Recruitments" is missing or the reply is not valid
     * JSON, a JSONException is printed and the list stays as it was.
     */
    @Override
    public void getRecruitments(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObj = jsonObject.getJSONObject("data");
            JSONArray jsonArray = dataObj.getJSONArray("Recruitments");
            List<Job> jobList = com.alibaba.fastjson.JSONObject.parseArray(jsonArray.toString(), Job.class);
            listDatas.addAll(jobList);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * This and the following callbacks are required by IJobViewList but have no effect on this
     * screen.
     */
    @Override
    public void getBanners(String result) {

    }

    @Override
    public void getCompanyCount(String result) {

    }

    @Override
    public void getEntryCount(String result) {

    }

    @Override
    public void getRewardAmount(String result) {

    }

    @Override
    public void myCustomService(String result) {

    }
}
