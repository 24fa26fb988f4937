/*
 * Shows a share dialog anchored to the bottom of the screen, whose four option rows all report
 * taps to one caller-supplied listener. The constructor inflates the layout and binds the fields
 * at once, so the views exist before show(). onCreate then sets the window width to the value from
 * ScreenInfoUtils and wraps the height. setOnClickListener has to be called before any row is
 * tapped, since each tap is passed straight to that listener.
 */
package com.belsalin.hsl.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.ui.ScreenInfoUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class DialogShare extends Dialog {

    private Context context;
    private OnClickListener onClickListener;
    @BindView(R.id.ll_fs_share)
    AutoLinearLayout ll_fs_share;
    @BindView(R.id.ll_weixin_share)
    AutoLinearLayout ll_weixin_share;
    @BindView(R.id.ll_qqspace_share)
    AutoLinearLayout ll_qqspace_share;
    @BindView(R.id.ll_qq_share)
    AutoLinearLayout ll_qq_share;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public DialogShare(Context context) {
        this(context, R.style.Dialog_select);
    }

    public DialogShare(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        ScreenInfoUtils screenInfoUtils=new ScreenInfoUtils();
        lp.width = screenInfoUtils.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;


    }


    /**
     * All four rows share this handler and forward the tapped view unchanged, so the receiver
     * tells them apart by view.getId().
     */
    @OnClick({R.id.ll_weixin_share,R.id.ll_qqspace_share,R.id.ll_fs_share,R.id.ll_qq_share})
    public void onClick(View view) {
        onClickListener.onClick(view);
        switch (view.getId()) {
        }
    }
    private void init() {
        setContentView(R.layout.dialog_share);
        // Binding looks up the annotated ids under the dialog_select_root view inside the decor
        // view, so every bound row must sit beneath that root in dialog_share.
        ButterKnife.bind(this, this.getWindow().getDecorView().findViewById(R.id.dialog_select_root));

    }

    /**
     * One method covers every row, which keeps callers to a single callback.
     */
    public interface OnClickListener {     //要接收事件的话，要有对应的接口

        void onClick(View view);
    }
}
