/*
 * Declares the callback contracts that login presenters use to report back to their views: product
 * lists, an image URL and a retry result for one login screen; code, login, third-party failure
 * and registration results for the main one; and verification state with user data for
 * registration.
 */
package com.belsalin.hsl.view.login;

import com.belsalin.hsl.code.base.view.iview.BaseView;
import com.belsalin.hsl.mode.javabean.DMSData;
import com.belsalin.hsl.mode.javabean.base.UserData;

import java.util.List;

public interface ILogInBaseView {

    interface IloginView2 extends BaseView{
        void app_get_product(List<DMSData> _list_dmsData);
        void get_app_img(String url);
        void UserLogin_again(int result);
    }

    interface IloginView extends BaseView {
        void sendVerifyCode();
        void login(UserData userData);
        void qwLoginFailed(int type);
        void register();
    }

    interface IRegisterView extends BaseView {
        void isVerification(boolean isTrue);

        void receiverUserData(UserData userData);
    }
}
