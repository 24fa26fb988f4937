/*
 * Drives the detail screen of a single friends-circle moment against the moment endpoint. It
 * fetches the likes and comments list, reports that the moment was opened, adds a comment and
 * sends a like. Every request carries the user id as LoginUser.Id and the moment id as Moment.Id.
 * Each callback is wired to the view's status listener, swipe-refresh layout and loading/retry
 * manager, so HttpCallBack can update those widgets. Success is again a non-empty "msg" in the raw
 * JSON reply, and parse failures are only printed.
 */
package com.belsalin.hsl.presenter.friendscircle;

import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.friendscircle.iview.IFriendsCircleView;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsCircleDetailsPresenter extends BasePresenter<IFriendsCircleView.IFriendsCircleDetails> {
    //获取赞及评论列表
    public void zanAndCommentList(boolean isStart, int id, int artId, int type) {
        // The view's status listener, refresh layout and retry manager are read when the builder
        // is made, so the view must already have them ready when this is called.
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setHint()
                .setBasePresenter(this)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.e("zanAndCommentList", t);
                // On a refresh, the old list is cleared as soon as any reply arrives, before it is
                // parsed. A reply that later fails still leaves the view empty.
                if (isStart) {//刷新类型才清除缓存数据
                    mvpView.clearData();
                }
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (!jsonObject.getString("msg").equals("")) {
                        // The whole raw reply string is handed to the view, which does its own
                        // parsing of the list.
                        mvpView.zanAndCommentList(t);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                        // On failure the data is cleared even when isStart is false, so a failed
                        // page load also empties what was shown.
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
            loginUser.put("Id", id);
            JSONObject moment = new JSONObject();
            moment.put("Id", artId);
            JSONObject momentComment = new JSONObject();
            // The type filter travels inside MomentComment, with the user and moment ids as
            // separate sibling objects.
            momentComment.put("Type", type);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("Moment", moment);
            jsonObject.put("MomentComment", momentComment);
            param.addParam("data", jsonObject.toString());
            param.addParam("type", "getcomments");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/momenthelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports that the moment was opened; the reply is only logged, and no view method is called
     * on success or failure.
     */
    public void opening(int id, int artId) {
        // No loading indicator is shown and no setHint or presenter is attached, so this runs
        // silently in the background.
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.e("opening", t);
            }
        };

        HttpRequestParam param = new HttpRequestParam();
        try {
            JSONObject loginUser = new JSONObject();
            loginUser.put("Id", id);
            JSONObject moment = new JSONObject();
            moment.put("Id", artId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("Moment", moment);
            param.addParam("data", jsonObject.toString());
            param.addParam("type", "opening");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/momenthelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //评论
    public void addComment(int id, int artId, String detail) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setHint()
                .setBasePresenter(this)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.e("addComment", t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (!jsonObject.getString("msg").equals("")) {
                        // A fixed confirmation is shown first, and then addComment() lets the view
                        // react, for example by reloading; the view is not told the new comment's
                        // contents.
                        mvpView.showInfoSnackbar("评论成功");
                        mvpView.addComment();
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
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
            JSONObject moment = new JSONObject();
            moment.put("Id", artId);
            JSONObject momentComment = new JSONObject();
            // Only the comment text is sent in MomentComment; the author and target come from
            // LoginUser.Id and Moment.Id.
            momentComment.put("Detail", detail);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("Moment", moment);
            jsonObject.put("MomentComment", momentComment);
            param.addParam("data", jsonObject.toString());
            param.addParam("type", "commenting");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/momenthelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //赞
    public void thumbsUp(int id, int artId) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(false)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.e("thumbsUp", t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (!jsonObject.getString("msg").equals("")) {
                        // Unlike the list screen's thumbsUp, this callback passes no reply data to
                        // the view.
                        mvpView.thumbsUp();
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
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
            JSONObject moment = new JSONObject();
            moment.put("Id", artId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUser);
            jsonObject.put("Moment", moment);
            param.addParam("data", jsonObject.toString());
            param.addParam("type", "thumbsup");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/momenthelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
