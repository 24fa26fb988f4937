/*
 * Presenter for the salary-bill view, adding nothing to the inherited base behaviour.
 */
package com.belsalin.hsl.presenter.me;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.view.me.iview.IMeView;

public class SalaryBillPresenter extends BasePresenter<IMeView.IMeSalaryBill> {
}
