/*
 * Declares the callback contracts for the job screens. Each nested interface lists what a
 * presenter can push back to one view, mostly as a raw String result that the view parses itself.
 * The list, search and recommend-friends views also take on BaseListView and BaseSwipeView, while
 * the rest extend only BaseView.
 */
package com.belsalin.hsl.view.job.iview;

import com.belsalin.hsl.code.base.view.iview.BaseListView;
import com.belsalin.hsl.code.base.view.iview.BaseSwipeView;
import com.belsalin.hsl.code.base.view.iview.BaseView;

public interface IJobView {

    interface IJobViewList extends BaseListView, BaseSwipeView{
        void getRecruitments(String result);

        void getBanners(String result);

        void getCompanyCount(String result);

        void getEntryCount(String result);

        void getRewardAmount(String result);

        void myCustomService(String result);
    }

    interface IJobSearch extends BaseListView, BaseSwipeView {
        void getRecruitments(String result);
    }

    interface IJobRecommendFriends extends BaseListView, BaseSwipeView {
        void rewardRanks(String result);
    }

    interface IJobCitySelect extends BaseView {

    }

    interface IJobDetail extends BaseView {
        void getJobDetail(String result);

        void getSignUpNum(String result);

        /**
         * collect and unCollect carry no payload, so the view learns only that the call finished,
         * not any returned data.
         */
        void collect();

        void unCollect();

        void signUp(String result);

        void butieWho(String result);

        void myCustomService(String result);
    }

    interface IJobSignUpResult extends BaseView {

    }

    interface IJobCarPick extends BaseView {
        void getServicePoints(String result);
    }

}
