/*
 * Base for every tab and page. onAttach keeps the host activity, and onCreateView inflates
 * getContentView, binds views with ButterKnife and calls initView before returning the view.
 * onDestroyView clears the subscriptions and bindings, so both follow the view's lifetime rather
 * than the fragment's, and a recreated view starts with fresh ones.
 */
package com.belsalin.hsl.code.base.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belsalin.hsl.widget.appbarlayout.SupperToolBar;
import com.belsalin.hsl.widget.empty_layout.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Every tab and page: its layout, bindings, then initView.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    protected SupperToolBar toolbar;

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    private Unbinder unbinder;

    public abstract int getContentView();

    public abstract void initView();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void showInfoSnackbar(String msg) {
        // Before onCreateView and after onDestroyView getView is null, so the message falls back
        // to the activity's content view.
        View view = getView() != null ? getView() : activity.findViewById(android.R.id.content);
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void showInfoSnackbar(String msg, boolean finish) {
        if (finish) {
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            showInfoSnackbar(msg);
        }
    }

    public void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public LoadingAndRetryManager getLoadingAndRetryManager() {
        // No loading or retry layout by default; list fragments override this.
        return null;
    }

    @Override
    public void onDestroyView() {
        // clear, not unsubscribe, keeps the composite usable, since the fragment may build a new
        // view and add subscriptions again.
        compositeSubscription.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}
