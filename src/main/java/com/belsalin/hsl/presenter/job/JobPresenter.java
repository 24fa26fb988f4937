/*
 * Sends job-screen requests as form posts and routes each JSON reply back to the bound view. Every
 * public method follows the same path: configure an HttpCallBack.Buider, wrap it in an anonymous
 * HttpCallBack whose onSuccess parses the reply and checks its "msg" field, build a form with a
 * JSON "data" string and a "type" operation name, then post it and hand the returned handle to
 * mvpView.addSubscription. The view, held in the inherited mvpView, both supplies the paging and
 * loading helpers and receives the raw response strings. Replies are not parsed further here, so
 * the view gets the whole string.
 */
package com.belsalin.hsl.presenter.job;

import android.text.TextUtils;
import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.job.iview.IJobView;

import org.json.JSONException;
import org.json.JSONObject;

public class JobPresenter extends BasePresenter<IJobView.IJobViewList> {

    /**
     * 首页轮播
     */
    public void getBanners() {
        // Only the loading flag is set for banners. No refresh, retry or status helpers are
        // attached, unlike the paged list below.
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("getBanners", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Success here means a non-empty "msg", and the view then receives the full
                    // reply string. If "msg" is absent, getString throws and the catch only prints
                    // the trace, so the view sees nothing.
                    if (!jsonObject.getString("msg").equals("")) {
                        mvpView.getBanners(s);
                    } else {
                        // An empty "msg" shows the "error" field. If that key is missing, the
                        // resulting JSONException is also swallowed below.
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam httpRequestParam = new HttpRequestParam();
        // Banners send no "data" field; "type" alone picks the operation at the endpoint.
        httpRequestParam.addParam("type", "getbanners");
        /*Url生成*/
        String url = "/bannerhelper.ashx";
        mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
    }

    /**
     * 招聘列表
     */
    public void getRecruitments(boolean isStart, int memberId, double lng, double lat, String city, int type, String query, int sort, int pageIndex) {
        // The view's status listener, swipe-refresh layout and loading/retry manager are handed to
        // the callback builder, which the banner request does not do.
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());

        // Only a fresh load attaches the hint and this presenter to the builder and clears the
        // view's paging data; a next-page load keeps both. clearPagingData runs before the body
        // below reads PageIndex, so whatever it resets applies to this request.
        if (isStart) {
            buider.setHint().setBasePresenter(this);
            mvpView.clearPagingData();
        }
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("getRecruitments", s);
                // On a fresh load the old list is cleared as soon as any reply arrives, before
                // "msg" is checked, so a failed fresh load leaves the list empty.
                if (isStart) {
                    mvpView.clearData();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                        mvpView.getRecruitments(s);
                        // The paging helper advances only after a successful page, so the next
                        // call sends the following index: a reply to PageIndex 1 moves it to 2. A
                        // failed reply leaves it unchanged, and the same page is requested again.
                        mvpView.getPagingHelp().setPageindex(mvpView.getPagingHelp().getPageindex() + 1);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        HttpRequestParam httpRequestParam = new HttpRequestParam();
        //添加请求参数
        try {
            // JSONObject.put drops null city or query values rather than sending them as null. NaN
            // or infinite lng/lat make put throw, so no request is sent and the catch only prints
            // the trace.
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", memberId);
            loginUser.put("Lng", lng);
            loginUser.put("Lat", lat);

            JSONObject recruitment = new JSONObject();
            recruitment.put("City", city);
            recruitment.put("Type", type);
            recruitment.put("Query", query);
            recruitment.put("Sort", sort);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("Recruitment", recruitment);
            // PageIndex is read from the view's paging helper, the same counter that onSuccess
            // increments.
            jsonObject.put("PageIndex", mvpView.getPagingHelp().getPageindex());

            // The form's "data" holds the nested JSON text, shaped as
            // {"LoginUser":{"Id":..,"Lng":..,"Lat":..},"Recruitment":{"City":..,"Type":..,"Query":..,"Sort":..},"PageIndex":..},
            // and "type" names the operation.
            httpRequestParam.addParam("data", jsonObject.toString());
            httpRequestParam.addParam("type", "getrecruitments");

            /*Url生成*/
            String url = "/recruitmenthelper.ashx";
            mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 获取我的专属服务
     */
    public void myCustomService(int memberId) {
        // The loading flag is off here and in the three count requests below, and no list helpers
        // are attached.
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("myCustomService", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Unlike getBanners and getRecruitments, success here is an empty "msg", and a
                    // non-empty one shows the "error" field instead. getRewardAmount,
                    // getCompanyCount and getEntryCount use the same empty-means-success test.
                    if (jsonObject.getString("msg").equals("")) {
                        mvpView.myCustomService(s);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        HttpRequestParam httpRequestParam = new HttpRequestParam();
        //添加请求参数
        try {
            JSONObject loginUser = new JSONObject();
            // The body carries only the member id; for example, memberId 12 gives data
            // {"LoginUser":{"Id":12}}.
            loginUser.put("Id", memberId);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);

            httpRequestParam.addParam("data", jsonObject.toString());
            httpRequestParam.addParam("type", "myservice");

            /*Url生成*/
            String url = "/memberhelper.ashx";
            // This request posts to the member endpoint. The reward and count requests share
            // /recruitmenthelper.ashx with the list and differ only by "type".
            mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Posts type getrewardamount with a LoginUser-only body and passes the raw reply to
     * mvpView.getRewardAmount when "msg" is empty. A JSONException, whether from building or
     * parsing, is only printed.
     */
    public void getRewardAmount(int memberId) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("getRewardAmount", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("msg").equals("")) {
                        mvpView.getRewardAmount(s);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam httpRequestParam = new HttpRequestParam();
        //添加请求参数
        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", memberId);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);


            httpRequestParam.addParam("data", jsonObject.toString());
            httpRequestParam.addParam("type", "getrewardamount");

            /*Url生成*/
            String url = "/recruitmenthelper.ashx";
            mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取累计报名企业数量
     */
    public void getCompanyCount(int memberId) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("getCompanyCount", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("msg").equals("")) {
                        mvpView.getCompanyCount(s);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam httpRequestParam = new HttpRequestParam();
        //添加请求参数
        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", memberId);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);


            httpRequestParam.addParam("data", jsonObject.toString());
            httpRequestParam.addParam("type", "getcompanycount");

            /*Url生成*/
            String url = "/recruitmenthelper.ashx";
            mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取累计报名招聘的数量
     */
    public void getEntryCount(int memberId) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("getEntryCount", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("msg").equals("")) {
                        mvpView.getEntryCount(s);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpRequestParam httpRequestParam = new HttpRequestParam();
        //添加请求参数
        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", memberId);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);


            httpRequestParam.addParam("data", jsonObject.toString());
            httpRequestParam.addParam("type", "getentrycount");

            /*Url生成*/
            String url = "/recruitmenthelper.ashx";
            mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
