/*
 * Shows the user's balance and offers a withdrawal dialog, bank card data and withdrawal records,
 * plus the income and expense list from a toolbar action. The balance first comes from the
 * launching Intent; initView then asks the presenter for a fresh value. getBalance stores the
 * returned text in balance and displays it. The withdraw dialog checks the entered amount against
 * that stored balance before calling presenter.withdraw. The presenter's withdraw callback then
 * requests the balance again, so the figure on screen follows each withdrawal.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.me.MyBalancePresenter;
import com.belsalin.hsl.utils.ui.ToastUtils;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.dialog.DialogWithdraw;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBalanceActivity extends BaseMvpActivity<IMeView.IMeMyBalance,
        MyBalancePresenter> implements IMeView.IMeMyBalance {

    /**
     * The balance is passed as a string under the key balance, and is later parsed as a double
     * when a withdrawal is checked.
     */
    public static void startUI(Context context, String balance) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        intent.putExtra("balance",balance);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_balance_mybalance)
    TextView tv_balance_mybalance;
    @BindView(R.id.ll_mybankcard)
    AutoLinearLayout ll_mybankcard;
    @BindView(R.id.rl_withdraw_now)
    AutoRelativeLayout rl_withdraw_now;
    @BindView(R.id.rl_withdraw_records)
    AutoRelativeLayout rl_withdraw_records;

    /**
     * Built once in initView and reused; the click handler and getBalance both dismiss it.
     */
    private DialogWithdraw dialogWithdraw;
    /**
     * Holds the last known balance as text: the Intent value at first, then each value from
     * getBalance. The withdrawal check parses it with Double.parseDouble, so it must hold numeric
     * text by then.
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void initView() {
        toolbar.setTitle("我的余额");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // Only one action is added, so the menu listener opens the income and expense list for any
        // item without checking its id.
        toolbar.addAction(0,"收支明细");
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                IncomeAndExpanseDetailActivity.startUI(MyBalanceActivity.this);
                return true;
            }
        });
        tv_balance_mybalance.setText(balance);
        dialogWithdraw = new DialogWithdraw(this);

        dialogWithdraw.setOnclickListener(new DialogWithdraw.OnClickListener() {
            @Override
            public void onClick(View v, String result) {
                // The OK button withdraws; 取消 closes the dialog.
                if (v.getId()==R.id.tv_ok_withdrawD){
                    // Empty input, or input with any character other than a digit, stops here and
                    // the dialog stays open; for example, "12.5" fails the digit pattern.
                    if (TextUtils.isEmpty(result)){
                        ToastUtils.getToastShort("请输入提现金额");
                    } else if (!result.matches("[0-9]+")) {
                        ToastUtils.getToastShort("请输入100的整数倍");
                    } else {
                        // The dialog is closed before the amount checks, so an entry over the
                        // balance or not a multiple of 100 shows its message after the dialog is
                        // gone.
                        dialogWithdraw.dismiss();
                        // Checks run in order: over balance, then not a multiple of 100. With
                        // balance "250": "300" is over, "150" is not a multiple, "200" is sent.
                        // Only digits reach here, so a decimal or text entry cannot throw.
                        double amount = new Double(result);
                        if (amount>Double.parseDouble(balance)){
                            ToastUtils.getToastShort("超出可提现金额");
                        }else if (Integer.parseInt(result)%100!=0){
                            ToastUtils.getToastShort("请输入100的整数倍");
                        }else {
                            // Only an amount that is within the balance and divisible by 100 is
                            // sent, as an int.
                            presenter.withdraw(UserData.getUserData().getId(),
                                    Integer.parseInt(result));
                        }
                    }
                } else {
                    dialogWithdraw.dismiss();
                }
            }
        });

        // Asks for the current balance right away, so the Intent value is shown only until
        // getBalance answers.
        presenter.getBalance(UserData.getUserData().getId());
    }

    @Override
    public void parseIntent(Intent intent) {
        balance=intent.getStringExtra("balance");
    }

    @Override
    public MyBalancePresenter initPressenter() {
        return new MyBalancePresenter();
    }

    @Override
    public void clearData() {

    }
    
    /**
     * The binding class sends clicks on these three views here, and the view id decides which
     * screen or dialog opens.
     */
    @OnClick({R.id.ll_mybankcard, R.id.rl_withdraw_now, R.id.rl_withdraw_records})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mybankcard:
                WithdrawDataActivity.startUI(this);
                break;
            case R.id.rl_withdraw_now:
                dialogWithdraw.show();
                break;
            case R.id.rl_withdraw_records:
                WithdrawDetailsActivity.startUI(this);
                break;
        }
    }

    /**
     * Expects the balance as text under data. A parse failure is only printed and keeps the old
     * balance. Once a new balance arrives, any open withdraw dialog is closed.
     */
    @Override
    public void getBalance(String result) {
        try {
            JSONObject object = new JSONObject(result);
            balance = object.getString("data");
            tv_balance_mybalance.setText(balance);
            if (dialogWithdraw.isShowing()) {
                dialogWithdraw.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a successful withdrawal, the balance is fetched again from the presenter instead of
     * being reduced locally.
     */
    @Override
    public void withdraw() {
        presenter.getBalance(UserData.getUserData().getId());
    }
}
