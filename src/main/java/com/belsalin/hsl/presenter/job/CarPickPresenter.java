/*
 * Handles the car pick-up step of a job sign-up against the recruitment helper endpoint.
 * getServicePoints sends the user id and location to fetch the available pick-up points and passes
 * the raw reply to the view. needCarPick then binds one chosen point to an existing enrollment.
 * Both build their data as nested JSON and send it with a type string naming the server action.
 * Both treat a non-empty msg field as success; otherwise they show the error and ask the view to
 * clear its data.
 */
package com.belsalin.hsl.presenter.job;

import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.job.iview.IJobView;

import org.json.JSONException;
import org.json.JSONObject;

public class CarPickPresenter extends BasePresenter<IJobView.IJobCarPick> {
    /**
     * 获取车接点
     *
     * @param id
     * @param lng
     * @param lat
     */
    public void getServicePoints(int id, double lng, double lat) {

        HttpCallBack.Buider builder =
                new HttpCallBack.Buider().setShowLoadding(true);
        // The view gets the whole reply string through getServicePoints, not a parsed object; the
        // msg check here only decides between that and the error path.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(builder) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("getservicepoints", s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.getServicePoints(s);

                            } else {
                                mvpView.showInfoSnackbar(jsonObject.getString("error"));
                                mvpView.clearData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };

        HttpRequestParam param = new HttpRequestParam();

        try {
            JSONObject LoginUser = new JSONObject();
            LoginUser.put("Id", id);
            // org.json rejects a NaN or infinite lng or lat with JSONException, so no request is
            // sent and only the stack trace is printed.
            LoginUser.put("Lng", lng);
            LoginUser.put("Lat", lat);

            JSONObject data = new JSONObject();
            data.put("LoginUser", LoginUser);

            param.addParam("data", data.toString());
            param.addParam("type", "getservicepoints");
            // The request handle returned by executePost goes to the view's addSubscription, so
            // the view, not this presenter, holds it; the reply later arrives in the callback
            // above.
            mvpView.addSubscription(
                    HttpRequest.executePost("/recruitmenthelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 选择车接点
     *
     * @param id
     * @param signUpId
     * @param pickId
     */
    public void needCarPick(int id, int signUpId, int pickId) {
        HttpCallBack.Buider builder =
                new HttpCallBack.Buider().setShowLoadding(true);
        // A failed binding both shows the server error and calls clearData, the same error path
        // getServicePoints uses.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(builder) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("needCarPick", s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.showInfoSnackbar("请自行前往车接点");
                            } else {
                                mvpView.showInfoSnackbar(jsonObject.getString("error"));
                                mvpView.clearData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };

        HttpRequestParam param = new HttpRequestParam();

        try {
            JSONObject LoginUser = new JSONObject();
            LoginUser.put("Id", id);

            JSONObject Enroll = new JSONObject();
            Enroll.put("Id", signUpId);

            // signUpId and pickId are each sent as a separate Id field, under Enroll and
            // ServicePoint. For example, (3, 40, 12) gives
            // {"LoginUser":{"Id":3},"Enroll":{"Id":40},"ServicePoint":{"Id":12}}.
            JSONObject servicePoint = new JSONObject();
            servicePoint.put("Id", pickId);

            JSONObject data = new JSONObject();
            data.put("LoginUser", LoginUser);
            data.put("Enroll", Enroll);
            data.put("ServicePoint", servicePoint);

            param.addParam("data", data.toString());
            param.addParam("type", "setservicepointtoenroll");
            mvpView.addSubscription(
                    HttpRequest.executePost("/recruitmenthelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
