/*
 * Binds the city-select view to the base presenter, adding no requests.
 */
package com.belsalin.hsl.presenter.job;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.view.job.iview.IJobView;

public class CitySelectPresenter extends BasePresenter<IJobView.IJobCitySelect> {

}
