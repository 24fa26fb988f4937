/*
 * Lets a presenter hold its screen between attachView and detachView; after detach mvpView is
 * null, so work that finishes later must check getMvpView before reporting.
 */
package com.belsalin.hsl.code.base.presenter;

import com.belsalin.hsl.code.base.view.iview.BaseView;

/**
 * Holds the screen a presenter reports to between attachView and detachView.
 */
public class BasePresenter<V extends BaseView> {

    protected V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
