/*
 * Subscribes to a request that emits the reply body as text. onStart shows a loading view and a
 * modal progress dialog as the Buider asks, and onNext turns the body into T and passes it to
 * onSuccess, which a subclass overrides. onCompleted or onError then run finish to stop refreshing
 * and dismiss the dialog, and tell the status listener and loading manager the outcome. Buider
 * fields are read at each step, so changing them after subscribing changes what later steps do.
 */
package com.belsalin.hsl.utils.http.httpquest;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.httpresponse.BaseHttpResponse;
import com.belsalin.hsl.utils.http.GsonHelper;
import com.belsalin.hsl.widget.autoloadding.StatusChangListener;
import com.belsalin.hsl.widget.empty_layout.LoadingAndRetryManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscriber;

/**
 * Receives one reply: T is String for the raw body, or a class that Gson fills from it. On the
 * way it shows and ends the loading states its Buider was given.
 */
public class HttpCallBack<T> extends Subscriber<String> {

    private final Buider buider;
    /**
     * Set in onStart only when a hint and a screen both exist, which is why finish tests it for
     * null.
     */
    private MaterialDialog dialog;

    public HttpCallBack(Buider buider) {
        this.buider = buider;
    }

    /**
     * Empty by default; subclasses override it to use the parsed result.
     */
    public void onSuccess(T t) {
    }

    @Override
    public void onStart() {
        // Both the flag and a manager are needed here; a manager alone still gets showContent or
        // showRetry at the end.
        if (buider.showLoadding && buider.loadingAndRetryManager != null) {
            buider.loadingAndRetryManager.showLoading();
        }
        Context context = getContext();
        if (buider.hint != null && context != null) {
            dialog = new MaterialDialog.Builder(context)
                    .content(buider.hint)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(String body) {
        // T is read from the direct generic superclass of the runtime class, so it must be fixed
        // in a subclass such as new HttpCallBack<JobDetail>(buider) { ... }. An instance of
        // HttpCallBack itself sees Subscriber<String> and takes the String branch.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            onSuccess((T) body);
            return;
        }
        // Gson fills the fields of T from the JSON body. For a BaseHttpResponse the raw body is
        // also kept in json, so the unparsed text stays available.
        T t = GsonHelper.getGson().fromJson(body, type);
        if (t instanceof BaseHttpResponse) {
            ((BaseHttpResponse) t).json = body;
        }
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        // Runs finish first, so the dialog and the refresh spinner are gone before the listener
        // and the content view react.
        finish();
        if (buider.statusChangListener != null) {
            buider.statusChangListener.complete();
        }
        if (buider.loadingAndRetryManager != null) {
            buider.loadingAndRetryManager.showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors end the same way as completion, except that failure and the retry view replace
        // complete and the content view.
        e.printStackTrace();
        finish();
        if (buider.statusChangListener != null) {
            buider.statusChangListener.failure();
        }
        if (buider.loadingAndRetryManager != null) {
            buider.loadingAndRetryManager.showRetry();
        }
    }

    private void finish() {
        if (buider.swipeRefreshLayout != null) {
            buider.swipeRefreshLayout.setRefreshing(false);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The screen of the presenter, for the progress dialog.
     */
    private Context getContext() {
        // A fragment that is no longer attached returns null from getActivity, and then no dialog
        // is shown.
        Object view = buider.basePresenter == null ? null : buider.basePresenter.getMvpView();
        if (view instanceof Activity) {
            return (Activity) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return null;
    }

    public static class Buider {
        private boolean showLoadding;
        private String hint;
        private BasePresenter basePresenter;
        private StatusChangListener statusChangListener;
        private SwipeRefreshLayout swipeRefreshLayout;
        private LoadingAndRetryManager loadingAndRetryManager;

        public Buider setShowLoadding(boolean showLoadding) {
            this.showLoadding = showLoadding;
            return this;
        }

        /**
         * Uses the default loading text.
         */
        public Buider setHint() {
            return setHint("加载中...");
        }

        public Buider setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Buider setBasePresenter(BasePresenter basePresenter) {
            this.basePresenter = basePresenter;
            return this;
        }

        public Buider setStatusChangListener(StatusChangListener statusChangListener) {
            this.statusChangListener = statusChangListener;
            return this;
        }

        public Buider setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
            return this;
        }

        public Buider setLoadingAndRetryManager(LoadingAndRetryManager loadingAndRetryManager) {
            this.loadingAndRetryManager = loadingAndRetryManager;
            return this;
        }
    }
}
