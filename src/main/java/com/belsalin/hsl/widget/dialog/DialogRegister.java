/*
 * Phone-registration dialog that checks its input and reports actions by local broadcast. The
 * constructor inflates and binds the views; onCreate sizes the window to the screen width and
 * centres it. OnClick hands every click to the listener first. For send-code it then checks the
 * phone, broadcasts sendVerifyCodeRegister and starts a countdown on the button. For register it
 * checks phone and code, broadcasts register and dismisses the dialog.
 */
package com.belsalin.hsl.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.ui.MessageValidateTimer;
import com.belsalin.hsl.utils.ui.ScreenInfoUtils;
import com.belsalin.hsl.utils.ui.ToastUtils;
import com.belsalin.hsl.widget.button.FlatButton;

public class DialogRegister extends Dialog {
    private Context context;
    @BindView(R.id.et_phone_register)
    EditText et_phone_register;
    @BindView(R.id.et_code_register)
    EditText et_code_register;
    @BindView(R.id.btn_sendCode_register)
    FlatButton btn_sendCode;
    @BindView(R.id.btn_register_register)
    FlatButton btn_register;
    @BindView(R.id.tv_notice)
    TextView tv_notice;


    public interface OnClickListener {
        void onClick(View v);
    }

    /**
     * Must be set before any bound view is tapped, because OnClick calls it first for every click.
     */
    private DialogRegister.OnClickListener onClickListener;

    public void setOnClickListener(DialogRegister.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public DialogRegister(Context context) {
        this(context, R.style.Dialog_select);
    }

    public DialogRegister(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_register);
        ButterKnife.bind(this, getWindow().getDecorView()
                .findViewById(R.id.dialog_select_root));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        ScreenInfoUtils screen = new ScreenInfoUtils();
        lp.width = screen.getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @OnClick({R.id.tv_notice, R.id.btn_sendCode_register, R.id.btn_register_register})
    public void OnClick(View v) {
        // The listener is called before any check, so it sees the tap even when a check below
        // fails and returns. A tv_notice tap reaches only the listener.
        onClickListener.onClick(v);
        switch (v.getId()) {
            case R.id.btn_sendCode_register:
                // Trimming makes a whitespace-only phone count as empty: "  " shows the toast and
                // sends nothing.
                if (TextUtils.isEmpty(et_phone_register.getText().toString().trim())) {
                    ToastUtils.getToastShort("手机号不能为空");
                    return;
                }
                Intent codeIntent = new Intent();
                codeIntent.setAction("sendVerifyCodeRegister");
                // Sent through LocalBroadcastManager, so only receivers inside this app get it.
                codeIntent.setPackage(context.getPackageName());
                codeIntent.putExtra("phone", et_phone_register.getText().toString().trim());
                LocalBroadcastManager.getInstance(context).sendBroadcast(codeIntent);
                // Counts down 60000 ms in 1000 ms steps on btn_sendCode. Each successful tap
                // builds and starts a new timer.
                MessageValidateTimer mTimer = new MessageValidateTimer(btn_sendCode, 60000L, 1000L, R.color.main_color);
                mTimer.start();
                break;
            case R.id.btn_register_register:
                // The phone is checked before the code, so when both are empty only the phone
                // toast appears.
                if (TextUtils.isEmpty(et_phone_register.getText().toString().trim())) {
                    ToastUtils.getToastShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_code_register.getText().toString().trim())) {
                    ToastUtils.getToastShort("验证码不能为空");
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("register");
                intent.setPackage(context.getPackageName());
                intent.putExtra("phone", et_phone_register.getText().toString().trim());
                intent.putExtra("code", et_code_register.getText().toString().trim());
                // The dialog closes only after the broadcast is sent; a failed check leaves it
                // open.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                dismiss();
                break;

        }

    }
}
