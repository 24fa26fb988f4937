/*
 * Loads the member's favourites page by page from /recruitmenthelper.ashx with action myfavorites,
 * sending the member id, a longitude/latitude pair and the page index. The callback is wired to
 * the view's status listener, swipe-refresh layout and loading/retry manager. On success it
 * advances the view's paging helper.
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

public class MyCollectionsPresenter extends BasePresenter<IMeView.IMeMyCollections> {
    /**
     * Loads one page of favourites, and isStart marks a fresh load.
     */
    public void getMyCollections(final boolean isStart, int id, double lng, double lat, int pageIndex){
        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(false)
                .setStatusChangListener(mvpView.getStatusChangListener())
                .setSwipeRefreshLayout(mvpView.getSwipeRefreshLayout())
                .setLoadingAndRetryManager(mvpView.getLoadingAndRetryManager());

        // A fresh load resets paging state before the request is sent, while the list itself is
        // only cleared once a reply arrives.
        if (isStart) {
            mvpView.clearPagingData();
        }


        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "getMyCollections",t );
                // Clearing happens before parsing, so on a fresh load an error reply or an
                // unparsable body still leaves the list empty.
                if (isStart) {
                    mvpView.clearData();
                }
                try {
                    JSONObject json = new JSONObject(t);
                    if (!json.getString("msg").equals("")) {
                        mvpView.myCollections(t);
                        // Moves the paging helper to the page after the one just loaded; for
                        // example, loading page 1 sets the next index to 2. On an error reply the
                        // index is left unchanged.
                        mvpView.getPagingHelp().setPageindex(pageIndex + 1);
                    } else {
                        mvpView.showInfoSnackbar( json.getString( "error" ) );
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
            loginUser.put("Lng",lng);
            loginUser.put("Lat",lat);

            JSONObject dataObject= new JSONObject();
            dataObject.put("LoginUser",loginUser);
            // The body shape is {"LoginUser":{"Id":id,"Lng":lng,"Lat":lat},"PageIndex":pageIndex}.
            dataObject.put("PageIndex",pageIndex);

            param.addParam("data",dataObject.toString());

            param.addParam("type", "myfavorites");

            mvpView.addSubscription(HttpRequest.executePost("/recruitmenthelper.ashx", httpCallBack, param));

        }catch(JSONException E){
            E.printStackTrace();
        }
    }
}
