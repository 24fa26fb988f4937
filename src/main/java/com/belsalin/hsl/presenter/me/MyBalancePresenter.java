/*
 * Loads the member's reward balance and submits withdrawal requests, both as POSTs to
 * /memberrewardhelper.ashx carrying a JSON "data" field and a "type" action name. Each reply is
 * parsed as JSON and counts as a success when "msg" is a non-empty string; otherwise the "error"
 * text appears in a snackbar. Neither call shows a loading indicator.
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

public class MyBalancePresenter extends BasePresenter<IMeView.IMeMyBalance> {

    /**
     * Sends action getmemberreward for the member id; on success the raw reply goes to getBalance.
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
                            // clearData runs only after an error reply; a parse failure skips both
                            // the snackbar and the clear.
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
                dataObject.put("LoginUser",loginUser);

                param.addParam("data",dataObject.toString());

                param.addParam("type", "getmemberreward");

                mvpView.addSubscription(HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, param));

            }catch(JSONException E){
                E.printStackTrace();
            }
    }
    /**
     * Requests a withdrawal of money for member id with action moneyout. money is sent as a plain
     * int with no check here, so a zero or negative amount reaches the server as given.
     */
    public void withdraw(int id, int money) {

        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(false);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "withdraw",t );
                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        // On success a fixed message is shown and then the view's withdraw
                        // callback runs; the reply body itself is not passed on.
                        mvpView.showInfoSnackbar("提现成功，请等待审核");
                        mvpView.withdraw();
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
            loginUser.put("Id", id);
            JSONObject MoneyOut = new JSONObject();
            MoneyOut.put("Money", money);

            JSONObject dataObject = new JSONObject();
            dataObject.put("LoginUser", loginUser);
            // The body shape is {"LoginUser":{"Id":id},"MoneyOut":{"Money":money}}.
            dataObject.put("MoneyOut", MoneyOut);

            param.addParam("data", dataObject.toString());

            param.addParam("type", "moneyout");

            mvpView.addSubscription(HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, param));

        } catch (JSONException E) {
            E.printStackTrace();
        }
    }
}
