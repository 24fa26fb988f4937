/*
 * Screen for a withdrawal request that shows only the activity_withdraw_application layout and a
 * toolbar with title, text size and back action. It extends BaseActivity with no presenter and
 * reads no extras.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity;

public class WithdrawApplicationActivity extends BaseActivity{

    public static void startUI(Context context) {
        Intent intent = new Intent(context, WithdrawApplicationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_withdraw_application;
    }

    @Override
    public void initView() {
        // The toolbar is set up in initView here, whereas SalaryBillActivity and SettingActivity
        // set it up in onCreate.
        toolbar.setTitle("提现申请");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
    }

    @Override
    public void parseIntent(Intent intent) {

    }

}
