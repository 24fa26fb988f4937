/*
 * Logs the member out on the server with action logout on /memberhelper.ashx, showing a loading
 * indicator meanwhile. A reply with a non-empty "msg" triggers the view's exitLogin; otherwise the
 * "error" text is shown and the view clears its data.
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

public class SettingPresenter extends BasePresenter<IMeView.IMeSetting> {
    public void exitLogin(int userId){
        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(true);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "exitLogin",t );
                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        // exitLogin runs only after a successful reply; a JSONException while
                        // reading msg or error skips both branches.
                        mvpView.exitLogin();
                    } else {
                        mvpView.showInfoSnackbar(json.getString("error"));
                        mvpView.clearData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        HttpRequestParam param = new HttpRequestParam();

        try {

            JSONObject loginUser = new JSONObject();
            // The userId parameter is sent as LoginUser.Id, the same body shape the other member
            // calls use.
            loginUser.put("Id",userId);

            JSONObject dataObject= new JSONObject();
            dataObject.put("LoginUser",loginUser);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "logout");

            mvpView.addSubscription(HttpRequest.executePost("/memberhelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }
    }
}
