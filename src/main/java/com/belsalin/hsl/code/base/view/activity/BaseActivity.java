/*
 * Base for every screen. onCreate registers it with ActivityManager, sets the layout from
 * getContentView, binds views with ButterKnife and tints the status bar, then calls parseIntent
 * and initView in that order, so initView can rely on bound views and parsed extras. Rx
 * subscriptions added through addSubscription and the bindings live until onDestroy, which also
 * unregisters the screen.
 */
package com.belsalin.hsl.code.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.ActivityManager;
import com.belsalin.hsl.utils.ui.SystemBarTintManager;
import com.belsalin.hsl.widget.appbarlayout.SupperToolBar;
import com.belsalin.hsl.widget.empty_layout.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Every screen: content view, bindings, status bar colour, then parseIntent and initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected static final int REQUEST_CODE = 100;

    protected SupperToolBar toolbar;

    protected SystemBarTintManager systemBarTintManager;

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    private Unbinder unbinder;

    public abstract int getContentView();

    public abstract void initView();

    public abstract void parseIntent(Intent intent);

    public int getStatusBarResource() {
        return R.color.main_color;
    }

    public boolean getStatusBarEnable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(getContentView());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        unbinder = ButterKnife.bind(this);
        if (getStatusBarEnable()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarResource()));
        }
        parseIntent(getIntent());
        initView();
    }

    public void showInfoSnackbar(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }

    public void showInfoSnackbar(String msg, boolean finish) {
        if (finish) {
            // When finishing, a Toast on the application context is used, because a Snackbar would
            // disappear with the closing screen.
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showInfoSnackbar(msg);
        }
    }

    public void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public LoadingAndRetryManager getLoadingAndRetryManager() {
        // No loading or retry layout by default; list screens override this.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Unlike clear, unsubscribe leaves the composite unusable, which fits here because the
        // screen is going away for good.
        compositeSubscription.unsubscribe();
        unbinder.unbind();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
