/*
 * Shows the result of a job sign-up with three actions: dial the customer service number, ask for
 * car pickup, or return to the home screen. startUI passes the sign-up id as the "id" extra,
 * parseIntent stores it, and the pickup action forwards it to CarPickActivity.
 */
package com.belsalin.hsl.view.job.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.job.SignUpResultPresenter;
import com.belsalin.hsl.view.HomeActivity;
import com.belsalin.hsl.view.job.iview.IJobView;

public class SignUpResultActivity extends BaseMvpActivity<IJobView.IJobSignUpResult, SignUpResultPresenter> implements IJobView.IJobSignUpResult {

    @BindView(R.id.tv_needcarpick_carpick)
    TextView tv_needcarpick_carpick;
    @BindView(R.id.tv_returnhome_carpick)
    TextView tv_returnhome_carpick;
    @BindView(R.id.tv_myservice_signupresult)
    TextView tv_myservice_signupresult;
    private int id;

    public static void startUI(Context context, int id) {
        Intent intent = new Intent(context, SignUpResultActivity.class);
        // The key must match the one parseIntent reads.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_sign_up_result;
    }

    @Override
    public void initView() {
        toolbar.setTitle("报名结果");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // Shows the service phone number held in UserData.
        tv_myservice_signupresult.setText(UserData.getUserData().getMyServicePhone());
        tv_myservice_signupresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user; the number is read again at the moment of the tap.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(
                        "tel:" + UserData.getUserData().getMyServicePhone())));
            }
        });
    }

    @Override
    public void parseIntent(Intent intent) {
        // Defaults to 0 when the extra is missing, so a screen started without it forwards 0 to
        // car pickup.
        id = intent.getIntExtra("id",0);
    }

    @Override
    public SignUpResultPresenter initPressenter() {
        return new SignUpResultPresenter();
    }

    @Override
    public void clearData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_needcarpick_carpick, R.id.tv_returnhome_carpick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_needcarpick_carpick:
                CarPickActivity.startUI(this,id);
                break;
            case R.id.tv_returnhome_carpick:
                HomeActivity.startUI(this);
                break;
        }
    }
}
