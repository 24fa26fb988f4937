/*
 * Adds a presenter to BaseActivity. The presenter is attached before super.onCreate, so it is
 * ready when BaseActivity calls initView, and it is detached only after the base onDestroy has
 * cancelled the subscriptions.
 */
package com.belsalin.hsl.code.base.view.activity;

import android.os.Bundle;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.code.base.view.iview.BaseView;

/**
 * A screen with a presenter, attached before the base's initView runs.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {

    protected P presenter;

    public abstract P initPressenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = initPressenter();
        if (presenter != null) {
            // A subclass must implement V itself; this unchecked cast does not verify that.
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
