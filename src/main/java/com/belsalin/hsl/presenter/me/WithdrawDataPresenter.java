/*
 * Reads and saves the member's withdrawal card details through the member-reward endpoint. Both
 * methods build a JSON form field named data that carries LoginUser.Id. They post it with a type
 * of getmembercard or setmembercard and register the request with the view through
 * addSubscription. Replies follow one convention: a non-empty msg means success, and otherwise the
 * error field is shown in a snackbar.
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
public class WithdrawDataPresenter extends BasePresenter<IMeView.IMeWithdrawData> {

    public void getWithdrawData(int Id) {
        // Unlike the sign-up list, these callbacks are given only the presenter, not the view's
        // status listener, refresh layout or retry manager.
        HttpCallBack.Buider builder = new HttpCallBack.Buider().setShowLoadding(true).setHint()
                .setBasePresenter(this);

        HttpCallBack<String> httpCallBack=new HttpCallBack<String>(builder) {

            @Override
            public void onSuccess(String responses) {
                super.onSuccess(responses);
                Log.e("getWithdrawData",responses);
                try {
                    JSONObject jsonObject=new JSONObject(responses);
                    if(!jsonObject.getString("msg").equals("")){
                        // The raw reply string goes to the view unchanged; the only parsing here
                        // is the msg check.
                        mvpView.getWithdrawData(responses);
                    }else {
                        // On failure the error text is shown first, and then the view's data is
                        // cleared, so no earlier card details stay on screen.
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                        mvpView.clearData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam param=new HttpRequestParam();
        try {
            JSONObject loginUser= new JSONObject();
            loginUser.put("Id",Id);
            JSONObject dataObject=new JSONObject();
            dataObject.put("LoginUser",loginUser);
            param.addParam("data",dataObject.toString());
            param.addParam("type","getmembercard");
            mvpView.addSubscription( HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setWithdrawData(int Id,String name, String mobile, String bankname, String cardno ,String district,String idcard) {
        HttpCallBack.Buider builder = new HttpCallBack.Buider().setShowLoadding(true).setHint()
                .setBasePresenter(this);

        HttpCallBack<String> httpCallBack=new HttpCallBack<String>(builder) {

            @Override
            public void onSuccess(String responses) {
                super.onSuccess(responses);
                Log.e("setWithdrawData",responses);
                try {
                    JSONObject jsonObject=new JSONObject(responses);
                    // A missing msg key throws JSONException, which is only printed, so in that
                    // case the user sees no snackbar at all.
                    if(!jsonObject.getString("msg").equals("")){
                        mvpView.showInfoSnackbar("保存资料成功");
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
            JSONObject loginUser= new JSONObject();
            loginUser.put("Id",Id);
            // The six card fields travel under MemberCard beside LoginUser; org.json drops a key
            // whose value is null, so a null argument is left out of the body.
            JSONObject memberCard= new JSONObject();
            memberCard.put("Name",name);
            memberCard.put("Mobile",mobile);
            memberCard.put("BankName",bankname);
            memberCard.put("CardNo",cardno);
            memberCard.put("District",district);
            memberCard.put("IDCard",idcard);
            JSONObject dataObject=new JSONObject();
            dataObject.put("LoginUser",loginUser);
            dataObject.put("MemberCard",memberCard);
            param.addParam("data",dataObject.toString());
            // Only the type value separates this save from the read in getWithdrawData, since both
            // post to the same path.
            param.addParam("type","setmembercard");
            mvpView.addSubscription( HttpRequest.executePost("/memberrewardhelper.ashx", httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
