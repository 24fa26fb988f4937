/*
 * Shows a ranked list of rewards earned by recommending friends, with a form that sends a phone
 * number as a new recommendation. The list-screen base class supplies the toolbar, listDatas,
 * adapter and presenter. The first load, pull-to-refresh, load-more, retry and empty-layout clicks
 * all ask the presenter for the same ranking. The presenter answers through rewardRanks, which
 * parses the JSON reply into listDatas and redraws the list. The confirm button reaches the
 * presenter's recommend call through onClick.
 */
package com.belsalin.hsl.view.job.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.RecommendFriends;
import com.belsalin.hsl.presenter.job.RecommendFriendsPresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.job.iview.IJobView;
import com.belsalin.hsl.widget.button.FlatButton;
import com.belsalin.hsl.widget.empty_layout.ContextData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐页面
 */

public class RecommendFriendsActivity extends BaseListActivity<IJobView.IJobRecommendFriends, RecommendFriendsPresenter, RecommendFriends> implements IJobView.IJobRecommendFriends {

    /**
     * Set by the matching view binding when the layout is attached; this class never reads it, and
     * only the phone field goes into the request.
     */
    @BindView(R.id.et_name_recommend)
    EditText et_name_recommend;
    @BindView(R.id.et_phone_recommend)
    EditText et_phone_recommend;
    @BindView(R.id.btn_recommend_confirm)
    FlatButton btn_recommend_confirm;
    /**
     * Starts this screen with no extras, which is why parseIntent has nothing to read.
     */
    public static void startUI(Context context) {
        Intent intent = new Intent(context, RecommendFriendsActivity.class);
        context.startActivity(intent);
    }
    public int getContentView() {
        return R.layout.activity_recommend_friends;
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("推荐好友");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setStatusViewHeight();
        toolbar.setBack(this);
        // Keeps the keyboard closed when the screen opens, even though the layout holds two text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // First load of the ranking for the signed-in user; the reply comes back through
        // rewardRanks.
        presenter.rewardRank(true, UserData.getUserData().getId(), 0);
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public RecommendFriendsPresenter initPressenter() {
        return new RecommendFriendsPresenter();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.white)
                .build();
    }

    @Override
    public CommonAdapter getAdapter() {
        // Rows are drawn from listDatas, the same list rewardRanks fills, so the
        // notifyDataSetChanged call there is what redraws them.
        return new CommonAdapter<RecommendFriends>(this, R.layout.item_rv_recommend_friends, listDatas) {
            @Override
            public void convert(final ViewHolder holder, RecommendFriends o, final int position) {
                // Rows 0 to 2 show a medal image in iv_rank_item_rank. From row 3 on, the rank
                // text is position + 1, so row 3 shows "4". A reused row drops the other one.
                holder.setText(R.id.tv_rank_item_rank, "");
                holder.setBackgroundRes(R.id.iv_rank_item_rank, 0);
                switch (position) {
                    case 0:
                        holder.setBackgroundRes(R.id.iv_rank_item_rank, R.mipmap.first);
                        break;
                    case 1:
                        holder.setBackgroundRes(R.id.iv_rank_item_rank, R.mipmap.second);
                        break;
                    case 2:
                        holder.setBackgroundRes(R.id.iv_rank_item_rank, R.mipmap.third);
                        break;
                    default:
                        holder.setText(R.id.tv_rank_item_rank, String.valueOf(position + 1));
                        break;
                }
                holder.setImageBitmapCircle(R.id.iv_avatar_item_rank, o.getUserIcon());
                holder.setText(R.id.tv_name_item_rank, o.getUserName());
                // The yuan suffix is appended to the reward, so a reward of 20 reads "20元".
                holder.setText(R.id.tv_money_item_rank, o.getReward() + "元");
            }
        };
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same request as the first load.
        presenter.rewardRank(true,UserData.getUserData().getId(),0);
    }

    @Override
    public void onLoadding() {
        // Load-more also repeats the first-load request; the arguments are the same on every call.
        presenter.rewardRank(true, UserData.getUserData().getId(), 0);
    }

    @Override
    public void onRetryClick(ContextData data) {
        presenter.rewardRank(true, UserData.getUserData().getId(), 0);
    }

    @Override
    public void onEmptyClick(ContextData data) {
        presenter.rewardRank(true, UserData.getUserData().getId(), 0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, RecommendFriends data, int position) {

    }

    /**
     * 重置数据
     */
    @Override
    public void clearData() {
        // Empties the list shared with the adapter; no redraw is triggered here.
        listDatas.clear();

    }

    @OnClick({R.id.btn_recommend_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recommend_confirm:
                // Sends the signed-in user id and the phone text as typed, without trimming, so
                // empty input is passed on unchanged.
                presenter.recommend(UserData.getUserData().getId(), et_phone_recommend.getText().toString());
                break;
        }
    }

    @Override
    public void rewardRanks(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Expects {"data":{"Rewards":[...]}}; a missing key throws JSONException, which is
            // caught below, so the list stays as it was.
            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("Rewards");
            // The array is turned back into text so that fastjson can map each element onto
            // RecommendFriends.
            List<RecommendFriends> list = JSON.parseArray(jsonArray.toString(), RecommendFriends.class);
            // Adds after whatever listDatas already holds; only clearData empties it.
            listDatas.addAll(list);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
