/*
 * Binds IJobView.IJobSignUpResult to BasePresenter and adds no requests of its own.
 */
package com.belsalin.hsl.presenter.job;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.view.job.iview.IJobView;

public class SignUpResultPresenter extends BasePresenter<IJobView.IJobSignUpResult> {
}
