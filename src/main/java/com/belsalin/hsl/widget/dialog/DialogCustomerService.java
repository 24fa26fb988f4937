/*
 * Builds the contact dialog in two stages. The constructor inflates the layout, binds the views
 * under the root container with ButterKnife and fills in phone, QQ and name. onCreate runs the
 * first time the dialog is created or shown; it stretches the window to the screen width, wraps
 * the height to the content and centres it.
 */
package com.belsalin.hsl.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.ui.ScreenInfoUtils;

/**
 * Dialog that shows a contact's name, phone and QQ text; the phone and two buttons all go to one
 * listener.
 */
public class DialogCustomerService extends Dialog {
    private Context context;
    @BindView(R.id.tv_contact)
    TextView tv_contact;

    @BindView(R.id.tv_addQun)
    TextView tv_addQun;
    @BindView(R.id.tv_cust_name)
    TextView tv_cust_name;
    /**
     * Null until setOnClickListener is called.
     */
    private DialogCustomerService.OnClickListener onClickListener;

    public void setOnClickListener(DialogCustomerService.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener {
        void onClick(View v);
    }

    private String phone;
    private String qq;
    private String name;
    /**
     * Uses the Dialog_select style as the theme.
     */
    public DialogCustomerService(Context context,String phone,String qq,String name) {
        this(context, R.style.Dialog_select,phone,qq,name);
    }
    public DialogCustomerService(Context context, int themeResId,String phone,String qq,String name) {
        super(context, themeResId);
        this.context = context;
        this.phone = phone;
        this.qq = qq;
        this.name = name;
        // init runs in the constructor rather than in onCreate, so the texts are already set
        // before the dialog is first shown.
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_customer_service);
        // Binding is rooted at the dialog_select_root view inside the decor view, so every bound
        // id must lie within that container.
        ButterKnife.bind(this, getWindow().getDecorView()
                .findViewById(R.id.dialog_select_root));
        tv_contact.setText(phone);
        tv_addQun.setText(qq);
        // A full-width colon is appended, so a name X shows as "X：".
        tv_cust_name.setText(name+"：");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        ScreenInfoUtils screen = new ScreenInfoUtils();
        // The width comes from ScreenInfoUtils.getWidth, and the height follows the content.
        lp.width = screen.getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().getAttributes().gravity = Gravity.CENTER;

    }

    /**
     * setOnClickListener must be called before the phone or either button is tapped. All three
     * reach the same listener, which tells them apart by view id.
     */
    @OnClick({R.id.tv_contact, R.id.dialog_select_btn_left, R.id.dialog_select_btn_right})
    public void OnClick(View v) {
        onClickListener.onClick(v);
    }



}
