/*
 * parseIntent turns the Intent's data URI into an asset URL. initView needs that URL and both view
 * fields to be set; it then titles the toolbar and loads the page.
 */
package com.belsalin.hsl.view.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity;
import com.belsalin.hsl.widget.appbarlayout.SupperToolBar;

/**
 * Shows a page of the app's assets, opened by a hsl://android_asset/&lt;file&gt; link.
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;

    SupperToolBar toolbar_wv;

    private String url;

    @Override
    public int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void parseIntent(Intent intent) {
        Uri uri = intent.getData();
        url = "file:///android_asset" + (uri == null ? "" : uri.getPath());
    }

    @Override
    public void initView() {
        toolbar_wv.setTitle("用户协议");
        toolbar_wv.setTitleSize(R.dimen.text_xxh);
        toolbar_wv.setBack(this);
        webView.loadUrl(url);
    }
}
