/*
 * Lists the current user's job sign-ups, fetched page by page from the presenter with the user's
 * id and current longitude and latitude. A first page (flag true, index 0) is requested from
 * initView, from onResume, and on refresh, retry or empty taps. Load-more passes false with the
 * paging helper's index. The presenter's JSON reply arrives in getSignUpRecords, which appends the
 * "Enrolls" array to listDatas. Each row's bonus flag picks both its status label and where a tap
 * leads.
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
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.mode.javabean.job.SignUpRecords;
import com.belsalin.hsl.presenter.me.SignUpRecordsPresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.job.activity.CarPickActivity;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.empty_layout.ContextData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpRecordsActivity extends BaseListActivity<IMeView.IMeSignUpRecords, SignUpRecordsPresenter, SignUpRecords> implements IMeView.IMeSignUpRecords{
    private Job job;

    public static void startUI(Context context) {
        Intent intent = new Intent(context, SignUpRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("报名记录");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setStatusViewHeight();
        toolbar.setBack(this);
        presenter.getSignUpRecords(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 0);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_sign_up_records;
    }

    @Override
    public void parseIntent(Intent intent) {
    }

    @Override
    public SignUpRecordsPresenter initPressenter() {
        return new SignUpRecordsPresenter();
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
        return new CommonAdapter<SignUpRecords>(this, R.layout.item_rv, listDatas) {
            @Override
            public void convert(ViewHolder holder, SignUpRecords o, int position) {
                holder.setImageBitmap(R.id.iv_pic, o.getCompanyPhoto());
                holder.setText(R.id.tv_name, o.getCompanyTitle());
                // Values are concatenated as the getters return them; for example, a minimum of
                // 100 and a maximum of 200 render as "100-200元".
                holder.setText(R.id.tv_salary, o.getMinSalary() + "-" + o.getMaxSalary() + "元");
                holder.setText(R.id.tv_people_num, "报名:" + o.getEnrollCount() + "人");
                holder.setText(R.id.tv_distance, "距离:" + o.getRange() + "km");
                // Flag 2 gets the red 领红包 label; every other value, including 0 and 1, gets the
                // gray 已报名 label.
                if (o.getBonusFlag() == 2) {
                    holder.setText(R.id.tv_signup_status, "领红包");
                    holder.setTextColorRes(R.id.tv_signup_status, R.color.btn_and_font_red);
                } else {//已经报名
                    holder.setTextColorRes(R.id.tv_signup_status, R.color.gray);
                    holder.setText(R.id.tv_signup_status, "已报名");
                }

            }


        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes back to the foreground, for
        // example after returning from RedPocketActivity or CarPickActivity.
        presenter.getSignUpRecords(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 0);
    }

    @Override
    public void onRefresh() {
        presenter.getSignUpRecords(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 0);
    }

    /**
     * Passes false and the paging helper's current index, unlike the true and 0 used for a fresh
     * first page. The index comes from the base class's paging state.
     */
    @Override
    public void onLoadding() {
        // Asks for the page after the ones already shown.
        presenter.getSignUpRecords(false, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), getPagingHelp().getPageindex());
    }


    @Override
    public void onRetryClick(ContextData data) {
        presenter.getSignUpRecords(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 0);
    }

    @Override
    public void onEmptyClick(ContextData data) {
        presenter.getSignUpRecords(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), 0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, SignUpRecords data, int position) {
        // Flag 2 opens the claim screen with the record's id and bonus, flag 0 opens
        // CarPickActivity, and any other flag does nothing on tap.
        if (data.getBonusFlag()==2){
            RedPocketActivity.startUI(this,data.getId(),data.getBonus());
        }else if (data.getBonusFlag()==0){
            CarPickActivity.startUI(this, data.getId());
        }

    }

    @Override
    public void clearData() {
        // Empties the rows that getSignUpRecords appends to; getSignUpRecords itself never clears
        // them.
        listDatas.clear();
    }

    @Override
    public void getSignUpRecords(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);

            // getJSONObject and getJSONArray throw JSONException if "data" or "Enrolls" is missing
            // or has another type. The catch prints the error, and the list stays as it was.
            JSONObject data = jsonObject.getJSONObject("data");

            JSONArray jsonArray = data.getJSONArray("Enrolls");

            String js = jsonArray.toString();

            // The array is turned back into text so that fastjson can map each element onto
            // SignUpRecords by field name.
            List<SignUpRecords> signUpList = com.alibaba.fastjson.JSONObject.parseArray(js, SignUpRecords.class);
            // Appends rather than replaces, so each arriving page adds to the rows already held.
            listDatas.addAll(signUpList);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
