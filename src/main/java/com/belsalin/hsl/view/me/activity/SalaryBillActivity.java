/*
 * Salary bill screen that only shows the activity_salary_bill layout and sets the toolbar's title,
 * text size and back action. initView, parseIntent and clearData do nothing, and it expects no
 * extras.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.presenter.me.SalaryBillPresenter;
import com.belsalin.hsl.view.me.iview.IMeView;

public class SalaryBillActivity extends BaseMvpActivity<IMeView.IMeSalaryBill, SalaryBillPresenter> implements IMeView.IMeSalaryBill {
    public static void startUI(Context context) {
        Intent intent = new Intent(context, SalaryBillActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate, which must already have set up toolbar for these calls to
        // work.
        toolbar.setTitle("薪资单");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_salary_bill;
    }

    @Override
    public void initView() {

    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public SalaryBillPresenter initPressenter() {
        return null;
    }

    @Override
    public void clearData() {

    }
}
