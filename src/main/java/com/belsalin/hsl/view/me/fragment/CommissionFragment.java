/*
 * Fills a reward screen for the current user from two server replies. initView hides the
 * ll_ismanager block unless the user type is 4, then sends the reward-detail request and the
 * balance request. The presenter hands each JSON reply to the matching callback: rewardDetail
 * fills the reward counts, and for type 4 also four decimal fields, while getBalance fills the
 * total. The two requests run on their own and write to different views, so the order in which
 * they return does not matter. Tapping the withdraw row opens the balance screen.
 */
package com.belsalin.hsl.view.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.fragment.BaseMvpFragment;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.me.CommissionPresenter;
import com.belsalin.hsl.view.me.activity.MyBalanceActivity;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionFragment extends BaseMvpFragment<IMeView.IMeCommission, CommissionPresenter> implements IMeView.IMeCommission {
    /**
     * These views are assigned by CommissionFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.rl_withdraw_now_commission)
    AutoRelativeLayout rl_withdraw_now_commission;
    @BindView(R.id.ll_ismanager)
    AutoLinearLayout ll_ismanager;
    @BindView(R.id.tv_reward_all)
    TextView tv_reward_all;
    @BindView(R.id.tv_reward_ruzhi)
    TextView tv_reward_ruzhi;
    @BindView(R.id.tv_reward_tuiguang)
    TextView tv_reward_tuiguang;
    @BindView(R.id.tv_reward_jixiao)
    TextView tv_reward_jixiao;
    @BindView(R.id.tv_dixin_commission)
    TextView tv_dixin;
    @BindView(R.id.tv_butie_commission)
    TextView tv_butie;
    @BindView(R.id.tv_canbu_commission)
    TextView tv_canbu;
    @BindView(R.id.tv_quanqin_commission)
    TextView tv_quanqin;

    /**
     * Set by rewardDetail to TuiGuang plus RuZhi; for example, 30 and 20 give 50.
     */
    private int balance;
    /**
     * Raw text of the data field from the balance reply.
     */
    private String data;

    @Override
    public int getContentView() {
        return R.layout.fragment_commission;
    }

    @Override
    public void initView() {
        // The same type-4 check in rewardDetail decides whether the four fields inside this block
        // get filled.
        if (UserData.getUserData().getType() != 4) {
            ll_ismanager.setVisibility(View.GONE);
        }
        presenter.rewardDetail(UserData.getUserData().getId());
        presenter.getBalance(UserData.getUserData().getId());
    }

    @Override
    public void clearData() {

    }

    @Override
    public CommissionPresenter initPressenter() {
        return new CommissionPresenter();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.rl_withdraw_now_commission)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_withdraw_now_commission:
                // Passes an empty string as the second argument.
                MyBalanceActivity.startUI(getActivity(), "");
                break;
        }
    }

    @Override
    public void rewardDetail(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // All three ints are read before any view is set, so a missing or non-numeric key
            // leaves every view and balance unchanged.
            int tuiguang = jsonObject.getJSONObject("data").getInt("TuiGuang");
            int ruzhi = jsonObject.getJSONObject("data").getInt("RuZhi");
            int jixiao = jsonObject.getJSONObject("data").getInt("JiXiao");
            balance = tuiguang + ruzhi;
            tv_reward_tuiguang.setText(String.valueOf(tuiguang));
            tv_reward_ruzhi.setText(String.valueOf(ruzhi));
            tv_reward_jixiao.setText(String.valueOf(jixiao));
            // In this branch each decimal is read on its own, so if one key is missing the fields
            // set before it keep their new text and the rest stay unchanged.
            if (UserData.getUserData().getType() == 4) {
                // String.valueOf on a double always shows a decimal part; for example, 1500 shows
                // as "1500.0".
                tv_dixin.setText(String.valueOf(jsonObject.getJSONObject("data").getDouble("DiXin")));
                tv_butie.setText(String.valueOf(jsonObject.getJSONObject("data").getDouble("BuTie")));
                tv_canbu.setText(String.valueOf(jsonObject.getJSONObject("data").getDouble("CanBu")));
                tv_quanqin.setText(String.valueOf(jsonObject.getJSONObject("data").getDouble("QuanQin")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBalance(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString turns a numeric data value into text, so 88.5 shows as "88.5".
            data = jsonObject.getString("data");
            tv_reward_all.setText(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
