/*
 * Groups the view contracts for the "me" screens. Each nested interface lists the callbacks a
 * presenter uses to hand its screen a result, most often a raw response string that the screen
 * parses itself. Screens that show lists also extend BaseListView and BaseSwipeView, and the
 * others extend BaseView only.
 */
package com.belsalin.hsl.view.me.iview;

import com.belsalin.hsl.code.base.view.iview.BaseListView;
import com.belsalin.hsl.code.base.view.iview.BaseSwipeView;
import com.belsalin.hsl.code.base.view.iview.BaseView;

public interface IMeView {

    /**
     * 我的资料界面
     */
    interface IMeMyData extends BaseView{
        void myData(String result);
    }


    /**
     * 编辑资料界面
     */
    interface IMeChangeMyData extends BaseView{
        void changeMyData();
    }

    /**
     * 我的朋友圈
     */
    interface IMeMyFriendsCricle extends BaseListView,BaseSwipeView{
        void getMoments(String result);
        void deleteMoment();
    }

    /**
     * 报名记录
     */
    interface IMeSignUpRecords extends BaseListView,BaseSwipeView{
        void getSignUpRecords(String result);
    }

    /**
     * 我的收藏
     */
    interface IMeMyCollections extends BaseListView,BaseSwipeView{
        void myCollections(String result);
    }

    /**
     * 提现资料
     */
    interface IMeWithdrawData  extends BaseView{
        void getWithdrawData(String result);
        void setWithdrawData(String result);
    }

    /**
     * 我的钱包
     */
    interface IMeMyBalance  extends BaseView{
        void getBalance(String result);
        void withdraw();
    }

    /**
     * 工资账单的收入支出详情
     */
    interface IMeIncomeAndExpanseDetail extends BaseListView,BaseSwipeView{
        void IAEDetail(String result);
        void withdrawDetails(String result);
    }

    /**
     * 我的
     */
    interface IMe  extends BaseView{
        /**
         * MeFragment implements IMe: getBalance gets JSON whose "data" is the balance, getVersions
         * gets a "data" array whose first element carries Version and Url, and myWork gets a
         * "data" array of work records.
         */
        void getBalance(String result);
        void getVersions(String result);
        void myWork(String result);
    }

    /**
     * 我的老乡
     */
    interface IMeFellow  extends BaseView{
        void getFellowCount(String result,int type);
    }

    /**
     * 我的老乡全部
     */
    interface IMeAllFellows  extends BaseListView,BaseSwipeView{
        void getAllFellows(String result);
    }

    /**
     * 我的老乡详情
     */
    interface IMeAllFellowsDetails extends BaseView{
        void setStatusSuccess(int status);
        void setStatusFailed();
        void getReferee(String result);
    }

    /**
     * 收入/支出详情
     */
    interface IMeCommission  extends BaseView{
        void rewardDetail(String result);
        void getBalance(String result);
    }

    /**
     * 设置
     */
    interface IMeSetting  extends BaseView{
        void exitLogin();
    }

    /**
     * Declares no callbacks of its own, so an implementer only has to meet the BaseView contract.
     */
    interface IMeMyWork  extends BaseView{

    }

    /**
     * 我的记录
     */
    interface IMeMyWorkList  extends BaseListView,BaseSwipeView{

    }

    /**
     * 我的红包
     */
    interface IMeRedPocket extends BaseView{
        void getRedPocket(String result);
    }




    /**
     * 薪资单界面
     */
    interface IMeSalaryBill extends BaseView {
    }
}
