/*
 * Lists and deletes moments through /momenthelper.ashx. Each callback shows a loading indicator
 * and is wired to the view's status listener, swipe-refresh layout and loading/retry manager.
 * Listing sends the logged-in id, the user whose moments are wanted and a page index. Deleting
 * sends the logged-in id and the moment id. As elsewhere, success means a non-empty "msg" in the
 * JSON reply, and failure shows the "error" text.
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

public class MyFriendsCriclePresenter extends BasePresenter<IMeView.IMeMyFriendsCricle> {
    /**
     * Loads page pageIndex of the moments posted by userId, on behalf of the logged-in id. isStart
     * resets paging before the request is sent and clears the list when the reply arrives.
     */
    public void getMoments(final boolean isStart, int id, int userId, int pageIndex) {

        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(true).setHint().setBasePresenter(this)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());

        if (isStart) {
            mvpView.clearPagingData();
        }

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "getMoments_myfs",t );

                // The clear runs before parsing, so a fresh load that gets an error reply ends
                // with an empty list plus the snackbar.
                if (isStart) {
                    mvpView.clearData();
                }
                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        // The raw reply goes to the view; this method does not touch the paging
                        // helper.
                        mvpView.getMoments(t);
                    } else {
                        mvpView.showInfoSnackbar(json.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        HttpRequestParam param = new HttpRequestParam();

        try {

            JSONObject loginUser = new JSONObject();
            loginUser.put("Id",id);

            JSONObject moment = new JSONObject();
            moment.put("UserId",userId);

            JSONObject dataObject= new JSONObject();
            dataObject.put("LoginUser",loginUser);
            dataObject.put("Moment",moment);
            // The body shape is
            // {"LoginUser":{"Id":id},"Moment":{"UserId":userId},"PageIndex":pageIndex}.
            dataObject.put("PageIndex",pageIndex);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "getmoments");

            mvpView.addSubscription(HttpRequest.executePost("/momenthelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }
    }

    /**
     * Deletes moment momentId with action deletemoment, showing a custom hint on the loading
     * indicator.
     */
    public void deleteMoment(int id, int momentId) {

        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(true).setHint("删除中...").setBasePresenter(this)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "deleteMoment",t );

                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        // On success the view's deleteMoment is called with no arguments; the
                        // reply body is not passed on.
                        mvpView.deleteMoment();
                    } else {
                        mvpView.showInfoSnackbar(json.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        HttpRequestParam param = new HttpRequestParam();

        try {

            JSONObject loginUser = new JSONObject();
            loginUser.put("Id",id);

            JSONObject moment = new JSONObject();
            moment.put("Id",momentId);

            JSONObject dataObject= new JSONObject();
            dataObject.put("LoginUser",loginUser);
            // The moment is identified by Moment.Id here, whereas listing uses Moment.UserId.
            dataObject.put("Moment",moment);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "deletemoment");

            mvpView.addSubscription(HttpRequest.executePost("/momenthelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }
    }
}
