/*
 * Fetches the logged-in member's profile with action getloginuser from /memberhelper.ashx and
 * passes the raw reply to the view's myData. A loading indicator with the builder's default hint
 * is shown, and the callback is tied to this presenter through setBasePresenter.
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

public class MyDataPresenter extends BasePresenter<IMeView.IMeMyData> {

    public void myData(int id){
        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(true).setHint().setBasePresenter(this);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "myData",t );
                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        mvpView.myData(t);
                    } else {
                        // On an error reply the snackbar is shown and the view clears its data; a
                        // missing msg or error key instead ends in the catch, so neither happens.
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
            loginUser.put("Id",id);

            JSONObject dataObject= new JSONObject();
            // The body shape is {"LoginUser":{"Id":id}}.
            dataObject.put("LoginUser",loginUser);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "getloginuser");

            mvpView.addSubscription(HttpRequest.executePost("/memberhelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }
    }

}
