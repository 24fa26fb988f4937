/*
 * Shows a withdraw dialog at the bottom of the screen, with an amount field and two buttons. Both
 * buttons report to one listener together with the field's trimmed text. The constructor inflates
 * and binds the views, and onCreate sets the window to full width and content height.
 * setOnclickListener must be called before a button is pressed.
 */
package com.belsalin.hsl.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.ui.ScreenInfoUtils;

public class DialogWithdraw extends Dialog {

    private Context context;
    private OnClickListener onClickListener;
    @BindView(R.id.et_num_withdrawD)
    EditText editText;

    public void setOnclickListener(OnClickListener onclickListener) {
        this.onClickListener = onclickListener;
    }

    public DialogWithdraw(Context context) {
        this(context, R.style.Dialog_select);
    }

    public DialogWithdraw(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        ScreenInfoUtils screenInfoUtils = new ScreenInfoUtils();
        lp.width = screenInfoUtils.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;


    }

    /**
     * The cancel and ok buttons both arrive here, so the listener checks view.getId() to know
     * which one was pressed and whether to use the text.
     */
    @OnClick({R.id.tv_cancel_complete, R.id.tv_ok_withdrawD})
    public void onClick(View view) {
        // Trimming drops spaces at both ends, so "  100 " arrives as "100" and a blank field
        // arrives as "".
        onClickListener.onClick(view, editText.getText().toString().trim());
    }

    private void init() {
        setContentView(R.layout.dialog_withdraw);
        // Butter Knife finds et_num_withdrawD and both button ids under dialog_select_root, so
        // those views must be placed inside that root in dialog_withdraw.
        ButterKnife.bind(this, this.getWindow().getDecorView().findViewById(R.id.dialog_select_root));

    }

    public interface OnClickListener {     //要接收事件的话，要有对应的接口

        void onClick(View view, String content);
    }
}
