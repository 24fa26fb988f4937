/*
 * Requests the red-pocket bonus for one enrolment with action bonusing on /recruitmenthelper.ashx,
 * sending the member id and the enrolment id. A loading indicator with the default hint is shown,
 * and the view's loading/retry manager is attached to the callback. On success the unparsed reply
 * goes to getRedPocket; otherwise the "error" text is shown.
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

public class RedPocketPresenter extends BasePresenter<IMeView.IMeRedPocket> {
    public void getRedPocket(int id, int signId) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(true).setHint().setBasePresenter(this)
                .setLoadingAndRetryManager( mvpView.getLoadingAndRetryManager() );

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "getRedPocket",t );
                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        mvpView.getRedPocket(t);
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
            JSONObject enroll = new JSONObject();
            enroll.put("Id",signId);

            JSONObject dataObject= new JSONObject();
            dataObject.put("LoginUser",loginUser);
            // The body shape is {"LoginUser":{"Id":id},"Enroll":{"Id":signId}}. A reply missing
            // its msg or error key lands in the catch, and the view hears nothing.
            dataObject.put("Enroll",enroll);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "bonusing");

            mvpView.addSubscription(HttpRequest.executePost("/recruitmenthelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }

    }
}
