/*
 * Status picker dialog with four selectable rows. The constructor only stores the flag and the
 * listener. onCreate inflates the layout, sizes the window to the screen width and centres it,
 * then finds the rows and images. It registers the dialog itself as each row's click handler.
 * Based on flag, it gives the matching image the radiobtn_ok background and the other three
 * radiobtn_no. A row tap goes unchanged to the StatusListener, which tells the rows apart by view
 * id.
 */
package com.belsalin.hsl.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.utils.ui.ScreenInfoUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class DialogFellowStatus extends Dialog implements View.OnClickListener {
private Context context;
    private DialogFellowStatus.StatusListener statusListener;
    /**
     * Row and image fields stay null until onCreate runs, which happens the first time the dialog
     * is created or shown.
     */
    private AutoRelativeLayout rl_mianshitongguo,rl_weiruzhi,rl_yibaoming,rl_yiruzhi;
    private ImageView iv_mianshitongguo,iv_weiruzhi,iv_yibaoming,iv_yiruzhi;
    /**
     * All four rows share this handler. statusListener is set only by the constructor.
     */
    @Override
    public void onClick(View v) {
        statusListener.onClick(v);
    }

    public interface StatusListener {
        void onClick(View v);
    }

    public DialogFellowStatus(Context context, int theme, int flag,StatusListener statusListener) {
        super(context, theme);
        this.context = context;
        this.flag = flag;
        this.statusListener = statusListener;
    }

    /**
     * Field initializers run after super() and before the rest of the constructor body, so the
     * constructor's flag replaces this 0. A value outside 1 to 4 matches no case in onCreate and
     * leaves all four images with their layout backgrounds.
     */
    private int flag = 0;  // 1—— 已报名  2—— 面试通过  3—— 未入职 4—— 已入职

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fellow_status);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        ScreenInfoUtils screen = new ScreenInfoUtils();
        lp.width = screen.getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        rl_mianshitongguo = (AutoRelativeLayout)findViewById(R.id.rl_mianshitongguo);
        rl_weiruzhi = (AutoRelativeLayout)findViewById(R.id.rl_weiruzhi);
        rl_yibaoming = (AutoRelativeLayout)findViewById(R.id.rl_yibaoming);
        rl_yiruzhi = (AutoRelativeLayout)findViewById(R.id.rl_yiruzhi);
        rl_mianshitongguo.setOnClickListener(this);
        rl_weiruzhi.setOnClickListener(this);
        rl_yibaoming.setOnClickListener(this);
        rl_yiruzhi.setOnClickListener(this);

        iv_weiruzhi = (ImageView)findViewById(R.id.iv_weiruzhi);
        iv_yiruzhi = (ImageView)findViewById(R.id.iv_yiruzhi);
        iv_yibaoming = (ImageView)findViewById(R.id.iv_yibaoming);
        iv_mianshitongguo = (ImageView)findViewById(R.id.iv_mianshitongguo);
        //flag ---------> 1—— 已报名  2—— 面试通过  3—— 未入职 4—— 已入职
        switch (flag){
            // Each case sets exactly one image to radiobtn_ok and the other three to radiobtn_no;
            // for example, flag 3 marks only iv_weiruzhi.
            case 1://已报名
                iv_yibaoming.setBackgroundResource(R.mipmap.radiobtn_ok);
                iv_weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                iv_yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                iv_mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                break;
            case 2:
                iv_mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_ok);
                iv_yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                iv_weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                iv_yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                break;
            case 3:
                iv_weiruzhi.setBackgroundResource(R.mipmap.radiobtn_ok);
                iv_yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                iv_yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                iv_mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                break;
            case 4:
                iv_yiruzhi.setBackgroundResource(R.mipmap.radiobtn_ok);
                iv_yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                iv_weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                iv_mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                break;
        }


    }
}
