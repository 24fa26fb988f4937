/*
 * Saves changes to the logged-in user's profile through the member helper endpoint, with one
 * optional file. Only fields the caller filled in are put into LoginUser, so blank strings and a
 * zero gender are left out of the request. A verify code is sent only along with a new phone
 * number. Exactly one file switches the call to a file upload; any other count makes a plain post.
 */
package com.belsalin.hsl.presenter.me;

import android.text.TextUtils;
import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.me.iview.IMeView;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMyDataPresenter extends BasePresenter<IMeView.IMeChangeMyData> {

    public void changeMyData(int loginUserId, String realName, int gender, String phonenumber, String verifyCode, List<File> files) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(true);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("changeMyData", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    if (!msg.equals("")) {
                        mvpView.showInfoSnackbar("保存成功");
                    } else {
                        // On failure the view shows the error and clearData is called. Success
                        // only shows a saved message and leaves the view's data alone.
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                        mvpView.clearData();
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
            if (!TextUtils.isEmpty(realName)) {
                loginUser.put("Name", realName);
            }
            // A gender of 0 leaves Sex out of the request; any other value, negative ones
            // included, is sent.
            if (gender != 0) {
                loginUser.put("Sex", gender);
            }
            if (!TextUtils.isEmpty(phonenumber)) {
                loginUser.put("Mobile", phonenumber);
            }

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            // Verify is tied to the phone number. It is added only when Mobile is added, even if
            // verifyCode is empty.
            if (!TextUtils.isEmpty(phonenumber)) {
                Data.put("Verify", verifyCode);
            }

            params.addParam("data", Data.toString());

            params.addParam("type", "setloginuser");

            // Only a list of exactly one file uses uploadFiles. An empty list, or one with two or
            // more files, goes through executePost without files. files must not be null, because
            // size() is called on it outside the JSONException catch.
            if (files.size() == 1) {
                params.addParam("", files);
                mvpView.addSubscription(HttpRequest.uploadFiles("/memberhelper.ashx", httpCallBack, params));
            } else {
                mvpView.addSubscription(HttpRequest.executePost("/memberhelper.ashx", httpCallBack, params));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
