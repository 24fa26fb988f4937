/*
 * Runs a paged recruitment search and gives each raw JSON reply to the bound search view.
 * getRecruitments builds the same request as JobPresenter's list, minus City, and posts it to the
 * same endpoint with the same "type". The isStart flag decides whether paging data and old rows
 * are cleared.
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

public class SearchPresenter extends BasePresenter<IJobView.IJobSearch> {

    /**
     * 搜索招聘列表
     */
    public void getRecruitments(boolean isStart, int memberId, double lng, double lat, int type, String query, int sort, int pageIndex) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        // No hint or presenter is attached on a fresh search, unlike JobPresenter's list.
        if (isStart) {
            mvpView.clearPagingData();
        }
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("getRecruitments", s);
                // Rows are cleared only once a reply comes back, before "msg" is checked, so a
                // failed fresh search shows an empty list.
                if (isStart) {
                    mvpView.clearData();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A successful page does not advance any paging counter here, so the next
                    // index must come in through pageIndex.
                    if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                        mvpView.getRecruitments(s);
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
            loginUser.put("Lng", lng);
            // put omits a null query; NaN or infinite lng/lat throw, and the request is never
            // posted.
            loginUser.put("Lat", lat);

            JSONObject recruitment = new JSONObject();
            recruitment.put("Type", type);
            recruitment.put("Query", query);
            recruitment.put("Sort", sort);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("Recruitment", recruitment);
            jsonObject.put("PageIndex", pageIndex);

            httpRequestParam.addParam("data", jsonObject.toString());
            httpRequestParam.addParam("type", "getrecruitments");

            /*Url生成*/
            String url = "/recruitmenthelper.ashx";
            mvpView.addSubscription(HttpRequest.executePost(url, httpCallBack, httpRequestParam));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
