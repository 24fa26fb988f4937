/*
 * Posts two requests, both following the same callback-then-form pattern. recommend sends a member
 * id plus a mobile number and reports the outcome only through snackbars. rewardRank fetches one
 * page chosen by the caller and hands the raw reply to the view with full list helpers attached.
 * Each request posts a JSON "data" string with a "type" name and registers the returned handle
 * through mvpView.addSubscription.
 */
package com.belsalin.hsl.presenter.job;

import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.job.iview.IJobView;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFriendsPresenter extends BasePresenter<IJobView.IJobRecommendFriends> {

    /**
     * 推荐好友
     */
    public void recommend(int loginId, String mobile) {
        // No list helpers are attached, and the reply only feeds a snackbar.
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("recommend", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A non-empty "msg" counts as success and shows a fixed message rather than
                    // the server text. On failure, the server's "error" is shown.
                    if (!jsonObject.getString("msg").equals("")) {
                        mvpView.showInfoSnackbar("推荐好友成功");
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam httpRequestParam = new HttpRequestParam();
        //添加请求参数
        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", loginId);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            // Mobile sits beside LoginUser at the top level, as in
            // {"LoginUser":{"Id":3},"Mobile":...}. A null mobile is dropped by put, so the key is
            // absent.
            jsonObject.put("Mobile", mobile);


            httpRequestParam.addParam("data", jsonObject.toString());
            httpRequestParam.addParam("type", "referee");

            /*Url生成*/
            String url = "/refereehelper.ashx";
            mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike JobPresenter's list, the page number is the caller's pageIndex and nothing here
     * advances it, so the caller must pass the next index itself. A fresh load clears paging data
     * but attaches no hint.
     */
    public void rewardRank(boolean isStart, int loginId, int pageIndex) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());

        if (isStart) {
            mvpView.clearPagingData();
        }
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("rewardRank", s);
                // On a fresh load the existing rows are cleared once any reply arrives, before
                // "msg" is checked, so a failed first page leaves an empty list.
                if (isStart) {
                    mvpView.clearData();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A non-empty "msg" counts as success here, matching recommend.
                    if (!jsonObject.getString("msg").equals("")) {
                        mvpView.rewardRanks(s);
                    } else {
                        // A failed later page keeps the rows already shown.
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam httpRequestParam = new HttpRequestParam();
        //添加请求参数
        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", loginId);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("PageIndex", pageIndex);


            httpRequestParam.addParam("data", jsonObject.toString());
            httpRequestParam.addParam("type", "gettoprewards");

            /*Url生成*/
            String url = "/memberrewardhelper.ashx";
            mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
