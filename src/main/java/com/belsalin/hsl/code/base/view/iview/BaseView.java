/*
 * The calls a presenter makes on its screen. The MVP bases inherit the message, subscription and
 * loading-manager methods from BaseActivity or BaseFragment, where the manager is null unless a
 * list base overrides it. clearData comes from the list bases.
 */
package com.belsalin.hsl.code.base.view.iview;

import com.belsalin.hsl.widget.empty_layout.LoadingAndRetryManager;

import rx.Subscription;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {

    void showInfoSnackbar(String msg);

    /**
     * @param finish true closes the screen after the message
     */
    void showInfoSnackbar(String msg, boolean finish);

    /**
     * Subscriptions added here are cancelled when the screen, or the fragment's view, is
     * destroyed.
     */
    void addSubscription(Subscription subscription);

    void clearData();

    LoadingAndRetryManager getLoadingAndRetryManager();
}
