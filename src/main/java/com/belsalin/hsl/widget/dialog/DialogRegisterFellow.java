/*
 * Bottom-anchored dialog that collects a phone number, verification code and name but does no
 * checking itself. The constructor inflates and binds the views; onCreate sizes the window to the
 * screen width and pins it to the bottom. Both buttons call onClick. It passes the tapped view,
 * the three trimmed field texts and the send-code button to the listener, which handles
 * validation, sending and any countdown.
 */
package com.belsalin.hsl.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.ui.ScreenInfoUtils;
import com.belsalin.hsl.widget.button.FlatButton;

/**
 * 举荐新伙伴--输入手机号和名字
 */
public class DialogRegisterFellow extends Dialog {
    private Context context;
    @BindView(R.id.et_phone_recommendfellow)
    EditText et_phone_recommendfellow;
    @BindView(R.id.et_verifycode_recommendfellow)
    EditText et_verifycode_recommendfellow;
    @BindView(R.id.et_name_recommendfellow)
    EditText et_name_recommendfellow;
    @BindView(R.id.btn_sendCode_register_fellow)
    FlatButton btn_sendCode_register_fellow;
    @BindView(R.id.btn_submit_now)
    FlatButton btn_submit_now;


    public interface OnClickListener {
        /**
         * button is always btn_sendCode_register_fellow, even when the submit button was tapped;
         * use v.getId() to tell the two taps apart.
         */
        void onClick(View v, String phone, String verifyCode, String name, FlatButton button);
    }

    /**
     * Null until setOnClickListener runs; onClick calls it for both buttons.
     */
    private DialogRegisterFellow.OnClickListener onClickListener;

    public void setOnClickListener(DialogRegisterFellow.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public DialogRegisterFellow(Context context) {
        this(context, R.style.Dialog_select);
    }

    public DialogRegisterFellow(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_record_fellow);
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
        // Unlike the centred dialogs, this one sits at the bottom of the screen.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    @OnClick({R.id.btn_sendCode_register_fellow, R.id.btn_submit_now})
    public void onClick(View v) {
        // The fields are read and trimmed at tap time, so empty or whitespace-only fields arrive
        // as empty strings.
        onClickListener.onClick(v,et_phone_recommendfellow.getText().toString().trim(),et_verifycode_recommendfellow.getText().toString().trim(),et_name_recommendfellow.getText().toString().trim(),btn_sendCode_register_fellow);


    }
}
