/*
 * Settings screen offering cache clearing, an about page and logout. onCreate sets up the toolbar
 * and shows the current cache size from CleanMessageUtil. A single onClick handles the three bound
 * views, telling them apart by id. exitLogin, reached through the view interface, logs out through
 * UserData just as the exit button does.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.me.SettingPresenter;
import com.belsalin.hsl.utils.other.CleanMessageUtil;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.button.FlatButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingActivity extends BaseMvpActivity<IMeView.IMeSetting, SettingPresenter> implements IMeView.IMeSetting {
    @BindView(R.id.rl_clearcache_setting)
    AutoRelativeLayout rl_clearcache_setting;
    @BindView(R.id.rl_aboutus_setting)
    AutoRelativeLayout rl_aboutus_setting;
    @BindView(R.id.btn_exit)
    FlatButton btn_exit;

    @BindView(R.id.tv_cache)
    TextView tv_cache;

    public static void startUI(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("设置");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // Any exception while measuring the cache is printed and swallowed, so tv_cache keeps its
        // layout text and the screen still opens.
        try {
            tv_cache.setText(CleanMessageUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SettingPresenter initPressenter() {
        return new SettingPresenter();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void parseIntent(Intent intent) {

    }

    /**
     * Each id listed here needs a matching case below; an id with no case falls through the switch
     * and does nothing.
     */
    @OnClick({
            R.id.btn_exit,
            R.id.rl_clearcache_setting,
            R.id.rl_aboutus_setting,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clearcache_setting:
                CleanMessageUtil.clearAllCache(this);
                // Sets the label directly instead of measuring the cache again after clearing it.
                tv_cache.setText("0K");
                break;
            case R.id.rl_aboutus_setting:
                AboutUsActivity.startUI(this);
                break;
            case R.id.btn_exit:
                // Logs out directly, without going through the presenter.
                UserData.exitLogin(this);
                break;
        }
    }

    @Override
    public void clearData() {

    }

    @Override
    public void exitLogin() {
        UserData.exitLogin(this);
    }
}
