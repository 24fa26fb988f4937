/*
 * Shows a screen titled 关于我们 and turns a phone-number label into a dial link. The view binding
 * fills tv_phone_aboutus, initView attaches the click handler, and tapping the label opens the
 * dialer.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity;

public class AboutUsActivity extends BaseActivity{

    @BindView(R.id.tv_phone_aboutus)
    TextView tv_phone_aboutus;


    /**
     * Context.startActivity is used directly, so a non-Activity context would need
     * FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
     */
    public static void startUI(Context context){
        Intent intent = new Intent(context,AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("关于我们");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        // tv_phone_aboutus must already be bound here, or this call throws a NullPointerException.
        tv_phone_aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number in the dialer and places no call, so no
                // call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+
                            "4000000000"))) ;
            }
        });
    }

    @Override
    public void parseIntent(Intent intent) {

    }
}
