/*
 * Serves the job detail screen: each public method sends one action to a helper endpoint and
 * routes the reply to a matching view callback. Each builds a callback and nests the ids (plus
 * location for the detail fetch) in small JSON objects such as Recruitment and LoginUser. It adds
 * that JSON string as data with a type naming the server action, then passes the request to the
 * view's addSubscription. The methods keep no state of their own, so they can be called in any
 * order. On failure, every method except signUp shows the server error and calls clearData.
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

public class JobDetailPresenter extends BasePresenter<IJobView.IJobDetail> {


    /**
     * 岗位详情
     *
     * @param jobId
     * @param userId
     * @param lng
     * @param lat
     */
    public void jobDetail(int jobId, int userId, double lng, double lat) {
        // setShowLoadding(false) is passed to the builder here and in every other method of this
        // class, unlike the car pick presenter, which passes true.
        HttpCallBack.Buider bulider =
                new HttpCallBack.Buider().setShowLoadding(false);

        // A non-empty msg hands the whole reply string to getJobDetail, and an empty one shows the
        // error and clears the view. A reply lacking msg or error throws inside getString and only
        // prints the trace.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(bulider) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("jobDetail", s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.getJobDetail(s);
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
            // For job 5 and user 9 at (116.4, 39.9), the data is
            // {"Recruitment":{"Id":5},"LoginUser":{"Id":9,"Lng":116.4,"Lat":39.9}}. A NaN or
            // infinite coordinate makes put throw, so no request is sent.
            JSONObject recruitment = new JSONObject();
            recruitment.put("Id", jobId);

            JSONObject LoginUser = new JSONObject();
            LoginUser.put("Id", userId);
            LoginUser.put("Lng", lng);
            LoginUser.put("Lat", lat);


            // Recruitment and LoginUser become sibling keys of one object, which is sent as a
            // single string under the data parameter rather than as separate form fields.
            JSONObject data = new JSONObject();
            data.put("Recruitment", recruitment);
            data.put("LoginUser", LoginUser);

            param.addParam("data", data.toString());

            param.addParam("type", "getrecruitment");
            // The handle returned by executePost is kept by the view through addSubscription; the
            // reply later arrives in the callback above.
            mvpView.addSubscription(
                    HttpRequest.executePost("/recruitmenthelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 报名
     *
     * @param jobId
     * @param userId
     */
    public void signUp(int jobId, int userId) {
        HttpCallBack.Buider bulider =
                new HttpCallBack.Buider().setShowLoadding(false);
        // On success the view shows a message and then gets the raw reply through signUp. On
        // failure showInfoSnackbar is called twice, first with the server error and then with a
        // prompt to choose a pick-up point in the sign-up list. Unlike the other methods, this
        // failure path does not call clearData.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(bulider) {
                    @Override
                    public void onSuccess(String s) {
                        // super.onSuccess runs before any parsing, as in every callback of this
                        // class.
                        super.onSuccess(s);
                        Log.e("signUp", s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.showInfoSnackbar("报名成功");
                                mvpView.signUp(s);

                            } else {
                                mvpView.showInfoSnackbar(jsonObject.getString("error"));
                                mvpView.showInfoSnackbar("请去报名列表中选择车接点");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };

        HttpRequestParam param = new HttpRequestParam();

        try {
            JSONObject recruitment = new JSONObject();
            recruitment.put("Id", jobId);

            JSONObject LoginUser = new JSONObject();
            LoginUser.put("Id", userId);

            // The data holds only the two ids and no location:
            // {"Recruitment":{"Id":jobId},"LoginUser":{"Id":userId}}.
            JSONObject data = new JSONObject();

            data.put("Recruitment", recruitment);
            data.put("LoginUser", LoginUser);

            param.addParam("data", data.toString());
            param.addParam("type", "enrolling");
            mvpView.addSubscription(
                    HttpRequest.executePost("/recruitmenthelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 谁补贴
     *
     * @param jobId
     * @param userId
     */
    public void butieWho(int jobId, int userId) {
        HttpCallBack.Buider bulider =
                new HttpCallBack.Buider().setShowLoadding(false);
        // The view receives the enrollment reply as a raw string through butieWho; the msg check
        // here only picks between that and the error path.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(bulider) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("butieWho", s);

                        try {
                            // An empty msg is the failure signal here too: the error text is shown
                            // and clearData asks the view to reset.
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.butieWho(s);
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
            JSONObject recruitment = new JSONObject();
            recruitment.put("Id", jobId);

            JSONObject LoginUser = new JSONObject();
            LoginUser.put("Id", userId);

            // Same body as signUp; only the type string differs, so the server action alone tells
            // the two calls apart.
            JSONObject data = new JSONObject();

            data.put("Recruitment", recruitment);
            data.put("LoginUser", LoginUser);

            param.addParam("data", data.toString());
            param.addParam("type", "getenrollsforrecruitment");
            mvpView.addSubscription(
                    HttpRequest.executePost("/recruitmenthelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 我的定制派
     *
     * @param id
     */
    public void myCustomService(int id) {
        HttpCallBack.Buider bulider =
                new HttpCallBack.Buider().setShowLoadding(false);
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(bulider) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("myCustomService", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("msg").equals("")) {
                                mvpView.myCustomService(s);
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
            // Only the user id is sent; this action needs no job id.
            JSONObject loginuser = new JSONObject();
            loginuser.put("Id", id);

            JSONObject data = new JSONObject();
            data.put("LoginUser", loginuser);

            param.addParam("data", data.toString());
            param.addParam("type", "myservice");
            // This is the only request in this class sent to the member helper path instead of the
            // recruitment helper.
            mvpView.addSubscription(
                    HttpRequest.executePost("/memberhelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取该岗位的报名人数
     *
     * @param jobId
     * @param userId
     */
    public void getSignUpNum(int jobId, int userId) {
        HttpCallBack.Buider bulider =
                new HttpCallBack.Buider().setShowLoadding(false);
        // The count arrives inside the raw reply string passed to getSignUpNum; this callback does
        // not extract it.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(bulider) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("getSignUpNum", s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.getSignUpNum(s);
                            } else {
                                // A failure leaves the count unset in the view, because clearData
                                // is called instead of getSignUpNum.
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
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", userId);

            JSONObject recruitment = new JSONObject();
            recruitment.put("Id", jobId);

            JSONObject data = new JSONObject();
            data.put("LoginUser", loginUser);
            data.put("Recruitment", recruitment);

            param.addParam("data", data.toString());
            // Same body as collect and signUp; the type getenrollcountforrecruitment selects the
            // count query.
            param.addParam("type", "getenrollcountforrecruitment");
            mvpView.addSubscription(
                    HttpRequest.executePost("/recruitmenthelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏
     *
     * @param jobId
     * @param userId
     */
    public void collect(int jobId, int userId) {
        HttpCallBack.Buider bulider =
                new HttpCallBack.Buider().setShowLoadding(false);
        // On success the view is told through collect() with no arguments, so it gets nothing from
        // the reply beyond the success check.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(bulider) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("collect", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.showInfoSnackbar("收藏成功");
                                mvpView.collect();
                            } else {
                                mvpView.showInfoSnackbar(jsonObject.getString("error"));
                                mvpView.clearData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };

        // The param object is new for each call, so repeated taps send independent requests, each
        // with its own callback.
        HttpRequestParam param = new HttpRequestParam();

        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", userId);

            JSONObject recruitment = new JSONObject();
            recruitment.put("Id", jobId);

            JSONObject data = new JSONObject();
            data.put("LoginUser", loginUser);
            data.put("Recruitment", recruitment);

            // collect and unCollect send the same body; the type, favorite or unfavorite, is what
            // selects adding or removing.
            param.addParam("data", data.toString());
            param.addParam("type", "favorite");
            mvpView.addSubscription(
                    HttpRequest.executePost("/recruitmenthelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消收藏
     *
     * @param jobId
     * @param userId
     */
    public void unCollect(int jobId, int userId) {
        HttpCallBack.Buider bulider =
                new HttpCallBack.Buider().setShowLoadding(false);
        // Mirrors collect: a success message and then unCollect(), or the error message and
        // clearData.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(bulider) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("unCollect", s);
                        try {
                            // A reply that cannot be parsed only prints the trace, so the user
                            // sees no message at all.
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.showInfoSnackbar("取消收藏成功");
                                mvpView.unCollect();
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
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", userId);

            JSONObject recruitment = new JSONObject();
            recruitment.put("Id", jobId);

            JSONObject data = new JSONObject();
            data.put("LoginUser", loginUser);
            data.put("Recruitment", recruitment);

            param.addParam("data", data.toString());
            param.addParam("type", "unfavorite");
            mvpView.addSubscription(
                    HttpRequest.executePost("/recruitmenthelper.ashx", callBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
