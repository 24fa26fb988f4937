/*
 * Reads the logged-in user's commission data from the member reward endpoint: a reward detail and
 * a balance. Both methods send a body holding only the LoginUser Id, differ in the "type" action,
 * and run without a loading indicator. Each passes the raw response string to the view when msg is
 * non-empty. Only rewardDetail clears the view when msg is empty.
 */
package com.belsalin.hsl.presenter.me;

import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.me.iview.IMeView;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionPresenter extends BasePresenter<IMeView.IMeCommission> {

    /**
     * Requests the reward detail for one user. The view receives the whole response string and
     * parses it.
     */
    public void rewardDetail(int loginUserId) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(false);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("rewardDetail", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    // A non-empty "msg" is the success case, as in getBalance. An empty msg
                    // shows the "error" field and clears the view.
                    if (!msg.equals("")) {
                        mvpView.rewardDetail(data);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                        mvpView.clearData();
                    }
                } catch (JSONException e) {
                    // A response with no "msg" or "error" key ends up here. The view is not told,
                    // so it keeps its current content.
                    e.printStackTrace();
                }

            }
        };

        HttpRequestParam params = new HttpRequestParam();
        try {

            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", loginUserId);

            // The body holds only LoginUser; no page index or filter is sent.
            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);

            params.addParam("data", Data.toString());

            // "getrewarddetail" is the only request field that differs from getBalance's request.
            params.addParam("type", "getrewarddetail");

            mvpView.addSubscription(HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, params));
        } catch (JSONException e) {
            // If building the body fails, nothing is sent and no view method runs.
            e.printStackTrace();
        }
    }

    /**
     * Requests the user's balance. Unlike rewardDetail, an empty msg only shows the error and
     * leaves the view's data in place.
     */
    public void getBalance(int loginUserId) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(false);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("getBalance", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    if (!msg.equals("")) {
                        mvpView.getBalance(data);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    // An unparsable response or a missing key is only printed, so the balance
                    // shown on screen stays as it was.
                    e.printStackTrace();
                }

            }
        };

        HttpRequestParam params = new HttpRequestParam();
        try {

            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", loginUserId);

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);

            params.addParam("data", Data.toString());

            // "getmemberreward" is the only request field that differs from rewardDetail's
            // request; the endpoint and body are the same.
            params.addParam("type", "getmemberreward");

            mvpView.addSubscription(HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
