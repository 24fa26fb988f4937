/*
 * Shows a centered dialog with four image options and forwards each tap to a MyListener. Unlike
 * the other dialogs, it sets its layout and looks up its views in onCreate, so the images exist
 * only once the dialog has been created. The one-argument constructor sets no listener, and there
 * is no setter, so only the three-argument constructor gives taps a receiver.
 */
package com.belsalin.hsl.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.ui.ScreenInfoUtils;

public class DialogTest extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView weiruzhi;
    private ImageView yiruzhi;
    private ImageView yibaoming;
    private ImageView mianshitongguo;


    private MyListener listener;

    public DialogTest(Context context) {
        super(context);
        this.context = context;
    }

    public DialogTest(Context context, int themeResId, MyListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fellow_status);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        ScreenInfoUtils screenInfoUtils=new ScreenInfoUtils();
        lp.width = screenInfoUtils.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Center gravity lets the full-width, content-height window sit in the middle of the
        // screen, while the share and withdraw dialogs sit at the bottom.
        getWindow().getAttributes().gravity = Gravity.CENTER;

        weiruzhi = (ImageView) findViewById(R.id.iv_weiruzhi);
        yiruzhi = (ImageView) findViewById(R.id.iv_yiruzhi);
        yibaoming = (ImageView) findViewById(R.id.iv_yibaoming);
        mianshitongguo = (ImageView) findViewById(R.id.iv_mianshitongguo);

        // The dialog itself handles all four images, so a single onClick receives every tap.
        weiruzhi.setOnClickListener(this);
        yiruzhi.setOnClickListener(this);
        yibaoming.setOnClickListener(this);
        mianshitongguo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Passes the tapped ImageView through unchanged, so the listener can tell the four options
        // apart by id.
        listener.onClick(v);
    }

    public interface  MyListener{
        void onClick(View view);
    }
}
