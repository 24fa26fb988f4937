/*
 * Adds a presenter to BaseFragment. The presenter is created and attached in onCreate, which runs
 * before onCreateView, so initView already sees it. It stays attached across rebuilt views and is
 * detached in onDestroy.
 */
package com.belsalin.hsl.code.base.view.fragment;

import android.os.Bundle;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.code.base.view.iview.BaseView;

/**
 * A tab or page with a presenter, attached before initView runs.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment implements BaseView {

    protected P presenter;

    public abstract P initPressenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPressenter();
        if (presenter != null) {
            // The unchecked cast requires the subclass to implement V.
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
