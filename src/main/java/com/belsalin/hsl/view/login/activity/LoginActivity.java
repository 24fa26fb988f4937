/*
 * Runs the phone-and-code login screen. It checks the input, asks LoginPresenter to send codes or
 * log in, and gets results back through the IloginView callbacks. A QQ sign-in stores the returned
 * openid in qqOpenId and calls presenter.qwLogin. A later phone login then sends login type 2 with
 * that openid, and qwLoginFailed clears it so type 1 is used again. Two local broadcasts,
 * sendVerifyCodeRegister and register, hand a phone and code to the presenter; they are registered
 * in initView and removed in onDestroy.
 */
package com.belsalin.hsl.view.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.LoginPresenter;
import com.belsalin.hsl.utils.other.EditHelper;
import com.belsalin.hsl.utils.other.Validators;
import com.belsalin.hsl.utils.ui.MessageValidateTimer;
import com.belsalin.hsl.utils.ui.ToastUtils;
import com.belsalin.hsl.utils.ui.UiUtils;
import com.belsalin.hsl.view.HomeActivity;
import com.belsalin.hsl.view.login.ILogInBaseView;
import com.belsalin.hsl.widget.button.FlatButton;
import com.belsalin.hsl.widget.dialog.DialogRegister;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseMvpActivity<ILogInBaseView.IloginView, LoginPresenter> implements ILogInBaseView.IloginView {

    /**
     * Built when the activity is constructed; initView adds the phone and code fields to it, each
     * with its validator and hint string.
     */
    public EditHelper editHelper = new EditHelper(this);

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.btn_sendCode)
    FlatButton btn_sendCode;

    @BindView(R.id.cb_agree)
    CheckBox cb_agree;

    @BindView(R.id.tv_agree)
    TextView tv_agree;

    private DialogRegister dialogRegister;

    /**
     * Kept as fields so that onDestroy unregisters the same instances that initView registered.
     */
    private VerifyCodeReceiver verifyCodeReceiver;
    private RegisterReceiver registerReceiver;

    /**
     * Replaced each time login() runs; BaseUiListener writes the openid and access token into
     * whichever instance is current.
     */
    private Tencent mTencent;
    private BaseUiListener listener;

    /**
     * Whichever openid is non-empty selects login type 2 on the login button. qqOpenId is filled
     * by a QQ sign-in, and qwLoginFailed resets one of them to empty.
     */
    private String qqOpenId, weixinOpenId;

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    boolean isSkipHome;

    public static void startUI(Context context) {
        // Delegates with isSkipHome set to true.
        startUI(context, true);
    }

    public static void startUI(Context context, boolean isSkipHome) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isSkipHome", isSkipHome);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public int getStatusBarResource() {
        return R.color.translucent;
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public void initView() {
        editHelper.addEditHelperData(new EditHelper.EditHelperData(et_phone, Validators.getFixLength(11), R.string.inputPhone));
        editHelper.addEditHelperData(new EditHelper.EditHelperData(et_code, Validators.getLenghMinRegex(3), R.string.inputPassword));
        // The agreement box starts checked, so the first login check passes unless the user
        // unticks it.
        cb_agree.setChecked(true);
        String html = "你已阅读并同意<a href='hsl://android_asset/server.txt'>《用户协议》</a>";
        tv_agree.setText(Html.fromHtml(html));
        // Without LinkMovementMethod the anchor in the HTML text would render but not respond to
        // taps.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
        dialogRegister = new DialogRegister(this);
        dialogRegister.setOnClickListener(new DialogRegister.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only click handled here is tv_notice, which just dismisses the dialog.
                switch (v.getId()) {
                    case R.id.tv_notice:
                        dialogRegister.dismiss();
                        break;
                }
            }
        });
        // Both receivers go through LocalBroadcastManager, so only in-app broadcasts with the
        // matching action reach them.
        verifyCodeReceiver = new VerifyCodeReceiver();
        IntentFilter verifyCodeFilter = new IntentFilter("sendVerifyCodeRegister");
        LocalBroadcastManager.getInstance(this).registerReceiver(verifyCodeReceiver, verifyCodeFilter);

        registerReceiver = new RegisterReceiver();
        IntentFilter registerFilter = new IntentFilter("register");
        LocalBroadcastManager.getInstance(this).registerReceiver(registerReceiver, registerFilter);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // This must mirror the registrations in initView. A receiver left registered would keep
        // this activity reachable after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(verifyCodeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registerReceiver);
        super.onDestroy();
    }


    @Override
    public LoginPresenter initPressenter() {
        return new LoginPresenter();
    }

    @Override
    public void clearData() {

    }

    @OnClick({R.id.btn_sendCode, R.id.tv_have_account, R.id.btn_register,
              R.id.btn_login, R.id.btn_login_qq})
    public void onClick(View view) {
        // Hides the soft keyboard before any click is handled.
        UiUtils.exitInput(this);
        switch (view.getId()) {
            case R.id.btn_sendCode:
                // Only emptiness is checked here. The phone's length is not validated before a
                // code is requested.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    showInfoSnackbar("手机号不能为空");
                    break;
                }
                // The timer is given btn_sendCode, 60000, 1000 and a colour, and it starts before
                // the request goes out, so it runs whatever the request's outcome.
                MessageValidateTimer mTimer = new MessageValidateTimer(btn_sendCode, 60000, 1000, R.color.white);
                mTimer.start();
                presenter.sendVerifyCode(et_phone.getText().toString().trim(),false);
                break;
            case R.id.tv_have_account:
                dialogRegister.show();
                break;
            case R.id.btn_login:
                // The checks run in order: agreement, then phone, then code. The first failure
                // shows a snackbar and breaks out without calling the presenter.
                if (!cb_agree.isChecked()) {
                    showInfoSnackbar("请勾选用户协议");
                    break;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    showInfoSnackbar("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    showInfoSnackbar("请输入验证码");
                    break;
                }
                // The login type comes from the stored openids. With none set, type 1 is sent with
                // empty openid arguments. For example, qqOpenId "123" gives login(2, phone, "123",
                // "", code). weixinOpenId is sent only when qqOpenId is empty, so QQ wins if both
                // are set.
                if (TextUtils.isEmpty(qqOpenId) && TextUtils.isEmpty(weixinOpenId)) {
                    presenter.login(1, et_phone.getText().toString().trim(), "", "", et_code.getText().toString().trim());
                    break;
                }
                if (!TextUtils.isEmpty(qqOpenId)) {
                    presenter.login(2, et_phone.getText().toString().trim(), qqOpenId, "", et_code.getText().toString().trim());
                    break;
                }
                presenter.login(2, et_phone.getText().toString().trim(), "", weixinOpenId, et_code.getText().toString().trim());
                break;
            case R.id.btn_register:
                // Stores a user with id 0 and, if the store succeeds, opens the home screen
                // without any credentials.
                UserData userData = new UserData();
                userData.setId(0);
                UserData.setDbUserData(userData);
                if(UserData.setDbUserData(userData)){
                    HomeActivity.startUI(this);
                    finish();
                }
                break;
            case R.id.btn_login_qq:
                login();
                break;
        }
    }



    @Override
    public void sendVerifyCode() {

    }

    /**
     * The presenter's success path: whether the user can be persisted decides the outcome. A
     * failed store calls ToastUtils.getToastShort with a failure message and stays on this screen.
     */
    @Override
    public void login(UserData userData) {
        if (UserData.setDbUserData(userData)) {
            HomeActivity.startUI(this);
            finish();
        } else {
            ToastUtils.getToastShort("登录失败");
        }
    }

    @Override
    public void register() {

    }

    @Override
    public void qwLoginFailed(int type) {
        // Type 1 clears weixinOpenId and type 2 clears qqOpenId, so the next button login falls
        // back. Any other type changes nothing.
        if (type == 1) {
            weixinOpenId = "";
        } else if (type == 2) {
            qqOpenId = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to Tencent with a fresh BaseUiListener. Only the pair 10100 and 11101
        // also goes through handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, intent, new BaseUiListener());
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(intent, new BaseUiListener());
        }
    }

    /**
     * Rebuilds the Tencent client and starts sign-in with scope "all". The result comes back
     * through onActivityResult into a new BaseUiListener.
     */
    public void login() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mTencent.login(this, "all", new BaseUiListener());
    }

    /**
     * Handles the QQ sign-in result. Success, error and cancel each show a toast.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // This toast shows before the response is parsed, so it appears even when parsing
            // fails.
            Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
            try {
                Log.e("----TAG--", "-------------login response received");
                // response is cast to JSONObject. A missing openid throws before anything is
                // stored. A missing access_token or expires_in throws after qqOpenId is already
                // set. In both cases the JSONException is only printed and qwLogin is skipped.
                String openidString = ((JSONObject) response).getString("openid");
                qqOpenId = openidString;
                mTencent.setOpenId(openidString);
                mTencent.setAccessToken(((JSONObject) response).getString("access_token"), ((JSONObject) response).getString("expires_in"));
                // Sends the QQ openid to the presenter with an empty second argument.
                presenter.qwLogin(openidString, "");
                Log.e("TAG", "-------------" + openidString);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            /*内部类得到用户信息*/
            QQToken qqToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);

            // User info is requested with the current token even if the parse above failed, and
            // its result is only logged.
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    /*内部类对象得到姓名性别*/
                    try {
                        Log.e("用户名", ((JSONObject) o).getString("nickname"));
                        Log.e("用户姓名", ((JSONObject) o).getString("gender"));
                        Log.e("UserInfo", o.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("UserInfo", "onError");
                }

                @Override
                public void onCancel() {
                    Log.e("UserInfo", "onCancel");
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    }

    private class VerifyCodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards the broadcast's phone extra with false, as the send-code button does. A
            // missing extra arrives as null.
            presenter.sendVerifyCode(intent.getStringExtra("phone"),false);
        }
    }

    private class RegisterReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registers with type 1, using the broadcast's phone and code extras.
            presenter.register(1, intent.getStringExtra("phone"), intent.getStringExtra("code"));
        }
    }
}
