/*
 * Fetches three pieces of member-page data, each by a separate POST keyed by the member id, and
 * passes the raw reply text to the view. Each method first builds a callback. It then builds a
 * form whose "data" field holds {"LoginUser":{"Id":id}} and whose "type" field names the action,
 * and registers the request with the view through addSubscription. A reply counts as success when
 * its "msg" field is a non-empty string; otherwise its "error" text is shown in a snackbar. None
 * of these calls shows a loading indicator.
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

public class MePresenter extends BasePresenter<IMeView.IMe> {

    /**
     * Requests action getversions from /apphelper.ashx for the member id; on success the view's
     * getVersions receives the unparsed reply string.
     */
    public void getVersions(int id){

        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(false);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "getVersions",t );
                try {
                    JSONObject json = new JSONObject(t);
                    // A missing msg key makes getString throw JSONException, which is only
                    // printed, so neither the view callback nor the snackbar runs.
                    if (!json.getString("msg").equals("")) {
                        mvpView.getVersions(t);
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
            // The catch exists because put declares the checked JSONException; the int id is
            // written as a JSON number.
            loginUser.put("Id",id);

            JSONObject dataObject= new JSONObject();
            dataObject.put("LoginUser",loginUser);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "getversions");

            // executePost starts the request, and the handle it returns is kept by the view
            // through addSubscription; the reply arrives in the callback above.
            mvpView.addSubscription(HttpRequest.executePost("/apphelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }
    }

    /**
     * Same request shape as getVersions, but with action getmemberreward on
     * /memberrewardhelper.ashx; the reply goes to the view's getBalance.
     */
    public void getBalance(int id){

        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(false);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "getBalance",t );
                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        mvpView.getBalance(t);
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

            JSONObject dataObject= new JSONObject();
            dataObject.put("LoginUser",loginUser);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "getmemberreward");

            mvpView.addSubscription(HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }
    }


    /**
     * Same request shape again, with action getentryenrolls on /recruitmenthelper.ashx; the reply
     * goes to the view's myWork.
     */
    public void myWork(int id){
        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(false);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "myWork",t );
                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        mvpView.myWork(t);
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

            JSONObject dataObject= new JSONObject();
            dataObject.put("LoginUser",loginUser);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "getentryenrolls");

            mvpView.addSubscription(HttpRequest.executePost("/recruitmenthelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }


    }

}
