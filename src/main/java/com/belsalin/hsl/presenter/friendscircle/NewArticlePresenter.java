/*
 * Publishes a new friends-circle post for the signed-in user. It packs the user id, title and body
 * into one JSON string and sends it to the moment helper endpoint with type "publish". When files
 * are attached it uses a file upload; otherwise it sends a plain POST. The reply callback reports
 * success or the server's error through the view's snackbar.
 */
package com.belsalin.hsl.presenter.friendscircle;

import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.friendscircle.iview.IFriendsCircleView;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewArticlePresenter extends BasePresenter<IFriendsCircleView.IFriendsCircleNewArticle> {


    /**
     * 发表新文章
     *
     * @param id
     * @param title
     * @param detail
     * @param list
     */
    public void addNewArticle(int id, String title, String detail, List<File> list) {
        HttpCallBack.Buider bulider =
                new HttpCallBack.Buider().setShowLoadding(true).setHint().setBasePresenter(this);

        // Success is read from the reply's msg field: any non-empty msg counts as published, and
        // an empty one shows the error field. A reply without msg makes getString throw, so only
        // the stack trace is printed and the view sees nothing.
        HttpCallBack<String> callBack =
                new HttpCallBack<String>(bulider) {
                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        Log.e("addNewArticle", o);
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            if (!jsonObject.getString("msg").equals("")) {
                                mvpView.showInfoSnackbar("发布成功", true);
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

            JSONObject LoginUser = new JSONObject();
            LoginUser.put("Id", id);

            JSONObject Moment = new JSONObject();
            Moment.put("Title", title);
            Moment.put("Detail", detail);

            // For id 7, title "t" and detail "d", the data parameter becomes
            // {"LoginUser":{"Id":7},"Moment":{"Title":"t","Detail":"d"}}.
            JSONObject data = new JSONObject();
            data.put("LoginUser", LoginUser);
            data.put("Moment", Moment);

            param.addParam("data", data.toString());
            param.addParam("type", "publish");
            // One or more files switch the request to the upload path; a null list throws
            // NullPointerException, which the JSONException handler below does not catch.
            if (list.size() >= 1) {
                param.addParam("", list);
                mvpView.addSubscription(
                        HttpRequest.uploadFiles("/momenthelper.ashx", callBack, param));
            } else {
                mvpView.addSubscription(
                        HttpRequest.executePost("/momenthelper.ashx", callBack, param));
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
