/*
 * Extends BaseView with two callbacks: one takes a boolean verification result, the other a
 * UserData object.
 */
package com.belsalin.hsl.view.login.iview;

import com.belsalin.hsl.code.base.view.iview.BaseView;
import com.belsalin.hsl.mode.javabean.base.UserData;

public interface IRegisterView extends BaseView{

    void isVerification(boolean isTrue);

    void receiverUserData(UserData userData);

}
