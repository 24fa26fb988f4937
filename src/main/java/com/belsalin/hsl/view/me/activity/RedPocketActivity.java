/*
 * Screen for claiming the red-packet bonus of one sign-up. startUI passes the record id and bonus
 * amount as extras, parseIntent reads them, and initView shows the amount. Pressing the claim
 * button asks the presenter to claim for the current user and this id. The presenter's JSON reply
 * comes back through getRedPocket, which reveals the background and caption views and replaces the
 * amount with the reply's "data" string.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.me.RedPocketPresenter;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.button.FlatButton;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPocketActivity extends BaseMvpActivity<IMeView.IMeRedPocket, RedPocketPresenter> implements IMeView.IMeRedPocket {

    @BindView(R.id.btn_getredpocket)
    FlatButton btn_getredpocket;

    @BindView(R.id.tv_num_redpocket)
    TextView tv_num_redpocket;

    @BindView(R.id.ll_bg_redpocket)
    LinearLayout ll_bg_redpocket;

    @BindView(R.id.tv_con_redpocket)
    TextView tv_con_redpocket;

    /**
     * Record id from the intent. It is 0 when the extra is absent, and that 0 is still sent to the
     * presenter on a claim.
     */
    private int id;

    private double bonus;//红包钱数

    public static void startUI(Context context, int id, double bonus) {
        Intent intent = new Intent(context, RedPocketActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("bonus", bonus);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_red_pocket;
    }

    @Override
    public void initView() {
        toolbar.setBack(this);
        toolbar.setTitle("领取红包");
        // Concatenating with "" prints the double in Java's default format, so a bonus of 5 shows
        // as "5.0".
        tv_num_redpocket.setText(bonus+"");
    }
    @Override
    public void parseIntent(Intent intent) {

        id = intent.getIntExtra("id",0);
        bonus=intent.getDoubleExtra("bonus",0);

    }

    @Override
    public RedPocketPresenter initPressenter() {
        return new RedPocketPresenter();
    }

    @Override
    public void clearData() {
        
    }

    @Override
    public void getRedPocket(String result) {
        try {
            JSONObject jsonObject=new JSONObject(result);
            // getString throws JSONException when "data" is missing; that skips the view changes
            // below and leaves the screen unchanged.
            String data=jsonObject.getString("data");
            ll_bg_redpocket.setVisibility(View.VISIBLE);
            tv_con_redpocket.setVisibility(View.VISIBLE);

            tv_num_redpocket.setText(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({
            R.id.btn_getredpocket
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getredpocket://领取红包
                // Passes the logged-in user's id first and the record id second. The outcome
                // arrives later through getRedPocket.
                presenter.getRedPocket(UserData.getUserData().getId(), id);
                break;
        }
    }
}
