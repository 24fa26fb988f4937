/*
 * Sends three requests about one referee to the referee helper endpoint for the logged-in user:
 * set the referee's flag, upload proof files, and fetch the referee's details. Each method builds
 * a JSON body with LoginUser and Referee objects keyed by Id. It sends that body as the "data"
 * parameter, with a "type" value naming the action, and registers the returned subscription with
 * the view through addSubscription. Every callback reads the response the same way: a non-empty
 * "msg" counts as success, and an empty one shows the server's "error" text. The view must be
 * attached before any call, because mvpView is used both to register the request and to report the
 * result.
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

public class AllFellowsDetailsPresenter extends BasePresenter<IMeView.IMeAllFellowsDetails> {

    /**
     * Stores a new flag for the referee without a loading indicator. The callback captures flag,
     * so on success setStatusSuccess receives the value that was sent; for example, a call with
     * flag 2 reports 2 back.
     */
    public void setStatus(int loginUserId, int refereeId, int flag) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(false);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("setStatus", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    // An empty msg calls setStatusFailed instead of setStatusSuccess. A response
                    // with no "msg" key throws in getString and reaches the catch, so the view
                    // gets neither callback.
                    if (!msg.equals("")) {
                        mvpView.showInfoSnackbar("设置成功");
                        mvpView.setStatusSuccess(flag);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                        mvpView.setStatusFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        HttpRequestParam params = new HttpRequestParam();
        try {

            // LoginUser identifies the caller, and Referee carries both the target Id and the new
            // Flag, so the whole change goes in one object.
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", loginUserId);

            JSONObject referee = new JSONObject();
            referee.put("Id", refereeId);
            referee.put("Flag", flag);

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            Data.put("Referee", referee);

            // The body travels as a JSON string in "data". The "type" value chooses the action on
            // this shared endpoint, which getReferee and uploadWorkId also use with other type
            // values.
            params.addParam("data", Data.toString());

            params.addParam("type", "serefereeflag");

            mvpView.addSubscription(HttpRequest.executePost("/refereehelper.ashx", httpCallBack, params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads proof files for a referee, with a loading indicator. proveType sits at the top level
     * of the body beside LoginUser and Referee, not inside Referee. Success only shows a snackbar
     * and changes no other view state.
     */
    public void uploadWorkId(int loginUserId, int refereeId, int proveType, List<File> files) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(true);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("uploadWorkId", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    if (!msg.equals("")) {
                        mvpView.showInfoSnackbar("保存成功");
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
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

            JSONObject referee = new JSONObject();
            referee.put("Id", refereeId);

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            Data.put("Referee", referee);
            Data.put("ProveType", proveType);

            params.addParam("data", Data.toString());

            params.addParam("type", "uploadprove");
            // The file list goes into the same params object as the JSON fields, so uploadFiles
            // sends both in one request.
            params.addParam("", files);

            mvpView.addSubscription(HttpRequest.uploadFiles("/refereehelper.ashx", httpCallBack, params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one referee's details and hands the raw response string to the view, which parses it
     * itself.
     */
    public void getReferee(int loginUserId, int refereeId) {

        HttpCallBack.Buider callBackBuider = new HttpCallBack.Buider()
                .setShowLoadding(true);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(callBackBuider) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                Log.e("getReferee", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("msg");

                    // TextUtils.isEmpty splits the cases the same way as the equals("") tests
                    // above, because getString either returns a string or throws.
                    if (!TextUtils.isEmpty(msg)) {
                        mvpView.getReferee(data);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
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

            JSONObject referee = new JSONObject();
            referee.put("Id", refereeId);

            JSONObject Data = new JSONObject();
            Data.put("LoginUser", loginUser);
            Data.put("Referee", referee);

            params.addParam("data", Data.toString());

            params.addParam("type", "getreferee");

            mvpView.addSubscription(HttpRequest.executePost("/refereehelper.ashx", httpCallBack, params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
