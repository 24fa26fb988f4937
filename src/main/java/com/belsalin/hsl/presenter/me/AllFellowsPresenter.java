/*
 * Loads one page of the logged-in user's referees, filtered by a flag, for a paged list view. The
 * builder passes the view's status listener, swipe-refresh layout and loading/retry manager to
 * HttpCallBack. The presenter itself only resets and clears data, forwards the raw response and
 * moves the page index forward.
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

public class AllFellowsPresenter extends BasePresenter<IMeView.IMeAllFellows> {

    /**
     * pageIndex is sent as PageIndex and also used to set the next page. After a successful page
     * 3, the paging helper is set to 4. An error or unparsable response leaves the helper
     * unchanged, so the same page can be requested again.
     */
    public void getAllFellows(boolean isStart, int loginUserId, int flag, int pageIndex) {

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

                Log.e("getAllFellows", data);
                // Old rows are cleared only when a response arrives, so a refresh keeps the
                // previous list on screen while it loads. The clear runs before the msg check, so
                // a fresh load that returns an error still empties the list.
                if (isStart) {
                    mvpView.clearData();
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    if (!msg.equals("")) {
                        mvpView.getAllFellows(data);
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

            JSONObject referee = new JSONObject();
            referee.put("Flag", flag);

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            Data.put("Referee", referee);
            Data.put("PageIndex", pageIndex);

            params.addParam("data", Data.toString());
            params.addParam("type", "getreferees");

            mvpView.addSubscription(HttpRequest.executePost("/refereehelper.ashx", httpCallBack, params));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
