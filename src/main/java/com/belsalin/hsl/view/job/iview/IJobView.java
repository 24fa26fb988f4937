package com.belsalin.hsl.view.job.iview;

import com.belsalin.hsl.code.base.view.iview.BaseListView;
import com.belsalin.hsl.code.base.view.iview.BaseSwipeView;
import com.belsalin.hsl.code.base.view.iview.BaseView;

public interface IJobView {

    interface IJobViewList extends BaseListView, BaseSwipeView{
        void getRecruitments(String cityId);

        void getBanners(String cityId);

        void getCompanyCount(String cityId);

        void getEntryCount(String cityId);

        void getRewardAmount(String cityId);

        void myCustomService(String cityId);
    }

    interface IJobSearch extends BaseListView, BaseSwipeView {
        void getRecruitments(String cityId);
    }

    interface IJobRecommendFriends extends BaseListView, BaseSwipeView {
        void rewardRanks(String cityId);
    }

    interface IJobCitySelect extends BaseView {

    }

    interface IJobDetail extends BaseView {
        void getJobDetail(String cityId);

        void getSignUpNum(String cityId);

        void collect();

        void unCollect();

        void signUp(String cityId);

        void butieWho(String cityId);

        void myCustomService(String cityId);
    }

    interface IJobSignUpResult extends BaseView {

    }

    interface IJobCarPick extends BaseView {
        void getServicePoints(String cityId);
    }

}
