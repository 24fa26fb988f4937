/*
 * Extends BaseView with two callbacks, one for a boolean verification result and one that receives
 * a UserData.
 */
package com.belsalin.hsl.view.login.iview;

import com.belsalin.hsl.code.base.view.iview.BaseView;
import com.belsalin.hsl.mode.javabean.base.UserData;

public interface IloginView extends BaseView{


    void isVerification(boolean isTrue);

    void login(UserData userData);

}
