/*
 * Loads one page of the user's sign-up records. getSignUpRecords connects an HttpCallBack to the
 * view's loading, retry and refresh widgets and posts the page request. On a successful reply it
 * passes the raw JSON to the view and advances the view's paging helper. Passing isStart as true
 * restarts the list.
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

/**
 * MVP模式个人中心Presenter类
 */
public class SignUpRecordsPresenter extends BasePresenter<IMeView.IMeSignUpRecords> {

    public void getSignUpRecords(boolean isStart,int Id, double lng, double lat, int PageIndex) {
        HttpCallBack.Buider builder = new HttpCallBack.Buider().setShowLoadding(true).setHint()
                .setBasePresenter(this)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        // Paging state is reset before the request is sent, but the shown items are cleared only
        // in onSuccess, so the old list stays visible until a reply arrives.
        if (isStart){
            mvpView.clearPagingData();
        }

        HttpCallBack<String> httpCallBack=new HttpCallBack<String>(builder) {

            @Override
            public void onSuccess(String responses) {
                super.onSuccess(responses);
                Log.e("getSignUpRecords",responses);
                if(isStart){
                    mvpView.clearData();
                }
                try {
                    JSONObject jsonObject=new JSONObject(responses);
                    // A non-empty msg marks success; a missing msg key or a body that is not JSON
                    // throws JSONException, which is only printed.
                    if(!jsonObject.getString("msg").equals("")){
                        mvpView.getSignUpRecords(responses);
                        // The next page index is stored only on success: after page 1 loads, the
                        // helper holds 2, and a failed call leaves the helper unchanged.
                        mvpView.getPagingHelp().setPageindex(PageIndex + 1);
                    }else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam param=new HttpRequestParam();
        try {
            // The form field data carries JSON shaped like
            // {"LoginUser":{"Id","Lng","Lat"},"PageIndex"}, and type getenrolls selects the
            // endpoint's action.
            JSONObject loginUser= new JSONObject();
            loginUser.put("Id",Id);
            loginUser.put("Lng",lng);
            loginUser.put("Lat",lat);
            JSONObject dataObject=new JSONObject();
            dataObject.put("LoginUser",loginUser);
            dataObject.put("PageIndex", PageIndex);
            param.addParam("data",dataObject.toString());
            param.addParam("type","getenrolls");
            mvpView.addSubscription( HttpRequest.executePost("/recruitmenthelper.ashx", httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
