/*
 * Loads the paged friends-circle moment list and sends likes from that list, both against the
 * moment endpoint. Paging state lives in the view's getPagingHelp() object. getMoments sends its
 * current page index and advances it by one after each successful reply. A refresh (isStart)
 * resets that paging state before the request and clears the shown list once the reply arrives, so
 * the reset must happen before the body reads the index.
 */
package com.belsalin.hsl.presenter.friendscircle;

import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.friendscircle.iview.IFriendsCircleView;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsCirclePresenter extends BasePresenter<IFriendsCircleView.IFriendsCircleViewList> {

    //获取朋友圈文章
    public void getMoments(boolean isStart, int id, int userId) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        // The paging reset runs before the body is built, so the PageIndex sent is the one left by
        // clearPagingData, not the previous page.
        if (isStart) {//刷新类型从第一页开始 清除paging类实体的缓存数据
            mvpView.clearPagingData();
        }
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.e("getMoments", t);
                // Shown data is cleared only when the reply arrives, so the old list stays visible
                // during the request. It is cleared even if the reply then fails.
                if (isStart) {//刷新类型才清除缓存数据
                    mvpView.clearData();
                }
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (!jsonObject.getString("msg").equals("")) {
                        mvpView.getMoments(t);
                        // The index advances only on success. For example, a reply to page 3 moves
                        // it to 4, while a failure leaves it at 3 so the same page is requested
                        // again.
                        mvpView.getPagingHelp().setPageindex(mvpView.getPagingHelp().getPageindex() + 1);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam param = new HttpRequestParam();
        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", id);
            JSONObject moment = new JSONObject();
            // The author filter is sent as Moment.UserId, separate from the viewer's LoginUser.Id.
            moment.put("UserId", userId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("Moment", moment);
            // Read at request time, the index must not change between sending and the success
            // callback, or the increment would build on the wrong value.
            jsonObject.put("PageIndex", mvpView.getPagingHelp().getPageindex());
            param.addParam("data", jsonObject.toString());
            param.addParam("type", "getmoments");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/momenthelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //赞
    public void thumbsUp(int id, int artId) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.e("thumbsUp", t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (!jsonObject.getString("msg").equals("")) {
                        // The raw reply is passed to the view, which decides how to update the
                        // liked item.
                        mvpView.thumbsUp(t);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        HttpRequestParam param = new HttpRequestParam();
        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", id);
            JSONObject moment = new JSONObject();
            moment.put("Id", artId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("Moment", moment);
            param.addParam("data", jsonObject.toString());
            param.addParam("type", "thumbsup");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/momenthelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
