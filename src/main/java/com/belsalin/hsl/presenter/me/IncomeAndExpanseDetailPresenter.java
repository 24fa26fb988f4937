/*
 * Loads paged lists from the member reward endpoint for two record sets, chosen by the types
 * "getmoneyouts" and "getrewards". Both methods follow one flow. They pass the view's status
 * listener, swipe-refresh layout and loading/retry manager into the callback, and reset paging
 * when isStart is true. They clear old rows when the response arrives, forward the raw response,
 * and set the paging helper to pageIndex + 1 on success. Both write to the same view's clearData
 * and to its single paging helper.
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

public class IncomeAndExpanseDetailPresenter extends BasePresenter<IMeView.IMeIncomeAndExpanseDetail> {

    /**
     * pageIndex is sent as PageIndex. A successful page 2 sets the paging helper to 3. An error
     * keeps the old value, so a retry asks for the same page.
     */
    public void withdrawDetails(boolean isStart, int loginUserId, int pageIndex) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        // Paging is reset at once, before the request is sent, while rows are cleared only in
        // onSuccess. The old list therefore stays visible until new data arrives.
        if (isStart) {
            mvpView.clearPagingData();
        }

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("withdrawDetails", data);
                // The clear runs before parsing, so a fresh load that returns an error or cannot
                // be parsed still leaves the list empty.
                if (isStart) {
                    mvpView.clearData();
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    if (!msg.equals("")) {
                        mvpView.withdrawDetails(data);
                        mvpView.getPagingHelp().setPageindex(pageIndex + 1);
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

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            Data.put("PageIndex", pageIndex);

            params.addParam("data", Data.toString());
            // "getmoneyouts" is the only request field that differs from IAEDetail's request; the
            // endpoint and body shape are the same.
            params.addParam("type", "getmoneyouts");

            mvpView.addSubscription(HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as withdrawDetails with the "getrewards" type, and hands the response
     * to the view's IAEDetail.
     */
    public void IAEDetail(boolean isStart, int loginUserId, int pageIndex) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        if (isStart) {
            mvpView.clearPagingData();
        }

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("IAEDetail", data);
                if (isStart) {
                    mvpView.clearData();
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    if (!msg.equals("")) {
                        mvpView.IAEDetail(data);
                        // The page index moves forward only after the view has taken the rows. A
                        // page 1 load that succeeds leaves the helper at 2 for the next request.
                        mvpView.getPagingHelp().setPageindex(pageIndex + 1);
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

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            Data.put("PageIndex", pageIndex);

            params.addParam("data", Data.toString());
            // "getrewards" is the only request field that differs from withdrawDetails.
            params.addParam("type", "getrewards");

            mvpView.addSubscription(HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, params));
        } catch (JSONException e) {
            // A JSONException here means no request was sent. The loading state set up through the
            // builder is then never triggered for this call.
            e.printStackTrace();
        }
    }
}
