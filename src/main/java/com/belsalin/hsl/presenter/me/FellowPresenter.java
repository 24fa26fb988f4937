/*
 * Handles adding a fellow for the logged-in user in three steps: request a verify code for a phone
 * number, register the fellow with that code, and count fellows by flag. sendVerifyCode posts to
 * the member helper endpoint and uses a typed BaseHttpResponse callback. The other two methods
 * post to the referee helper endpoint and parse the raw response string themselves. The presenter
 * keeps no state between calls, so the view must supply the phone number, name and entered code
 * again for registerFellow.
 */
package com.belsalin.hsl.presenter.me;

import android.text.TextUtils;
import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.mode.httpresponse.BaseHttpResponse;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.me.iview.IMeView;

import org.json.JSONException;
import org.json.JSONObject;

public class FellowPresenter extends BasePresenter<IMeView.IMeFellow> {

    /**
     * Uses the typed response, so success is decided by isSucceed and not by the msg check.
     * Nothing is reported to the view on success; only a failure shows the error.
     */
    public void sendVerifyCode(String phonenumber, boolean isLoging) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(true);
        HttpCallBack<BaseHttpResponse> httpCallBack = new HttpCallBack<BaseHttpResponse>(callBackBuider) {
            @Override
            public void onSuccess(BaseHttpResponse data) {
                super.onSuccess(data);

                Log.e("sendVerifyCode", data.json);
                if (!data.isSucceed()) {
                    mvpView.showInfoSnackbar(data.getError());
                }

            }
        };

        HttpRequestParam getVerifyCodeParams = new HttpRequestParam();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Mobile", phonenumber);
            // This body is flat: Mobile and IsLogin sit at the top level instead of inside
            // LoginUser as in the other requests. isLoging is sent unchanged as IsLogin.
            jsonObject.put("IsLogin", isLoging);

            getVerifyCodeParams.addParam("data", jsonObject.toString());

            getVerifyCodeParams.addParam("type", "getverifynumber");

            mvpView.addSubscription(HttpRequest.executePost("/memberhelper.ashx", httpCallBack, getVerifyCodeParams));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a new fellow under the logged-in user. The fellow's phone number and name go in
     * Referee, and the verify code sits at the top level as Verify. Success only shows a message;
     * no list or count is refreshed here.
     */
    public void registerFellow(int loginUserId, String fellowPhonenumber, String fellowName, String verifyCode) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(true);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("registerFellow", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    if (!msg.equals("")) {
                        mvpView.showInfoSnackbar("注册成功");
                    } else {
                        // An empty msg shows the server's error text, for example when the verify
                        // code does not match. A response without "msg" reaches the catch and
                        // shows nothing.
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        HttpRequestParam params = new HttpRequestParam();
        try {

            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", loginUserId);

            JSONObject referee = new JSONObject();
            referee.put("Mobile", fellowPhonenumber);
            referee.put("Name", fellowName);

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            Data.put("Referee", referee);
            Data.put("Verify", verifyCode);


            params.addParam("data", Data.toString());

            params.addParam("type", "refereeregister");

            mvpView.addSubscription(HttpRequest.executePost("/refereehelper.ashx", httpCallBack, params));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * flag is captured by the callback and passed back with the result, so one view handler can
     * tell counts for different flags apart. For example, calls with flags 0 and 1 in flight at
     * the same time each report their own flag.
     */
    public void getFellowCount(int loginUserId, final int flag) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(true);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("getFellowCount", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    // As in the other handlers, an empty msg is treated as failure. Here the raw
                    // string goes to the view only on success.
                    if (!TextUtils.isEmpty(msg)) {
                        mvpView.getFellowCount(data, flag);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        HttpRequestParam params = new HttpRequestParam();
        try {

            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", loginUserId);

            JSONObject referee = new JSONObject();
            // Referee carries only the Flag filter and no Id, unlike the other referee requests
            // here.
            referee.put("Flag", flag);

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            Data.put("Referee", referee);

            params.addParam("data", Data.toString());

            params.addParam("type", "getcount");

            mvpView.addSubscription(HttpRequest.executePost("/refereehelper.ashx", httpCallBack, params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
