/*
 * Presenter for the work-list view, with no methods beyond those inherited.
 */
package com.belsalin.hsl.presenter.me;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.view.me.iview.IMeView;

public class MyWorkListPresenter extends BasePresenter<IMeView.IMeMyWorkList> {
}
