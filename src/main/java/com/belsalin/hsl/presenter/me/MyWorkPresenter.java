/*
 * Uploads proof files for one enrolment to /recruitmenthelper.ashx through HttpRequest.uploadFiles
 * rather than a plain POST, using action uploadprove. A loading indicator with a custom hint stays
 * up during the upload. The outcome is reported only as a snackbar: a fixed success message or the
 * server's "error" text.
 */
package com.belsalin.hsl.presenter.me;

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

public class MyWorkPresenter extends BasePresenter<IMeView.IMeMyWork> {
    /**
     * Uploads proof files for enrolment signupId, with proveType sent as ProveType.
     */
    public void uploadMyWork(int id, int signupId, int proveType, List<File> fileList) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider().setShowLoadding(true).setHint("上传中...")
                .setBasePresenter(this);

        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess( t );
                Log.e( "uploadMyWork",t );
                try {
                    JSONObject json = new JSONObject( t );
                    // No reply data reaches the view; success is only announced.
                    if (!json.getString( "msg" ).equals( "" )){
                        mvpView.showInfoSnackbar( "上传成功" );
                    }else {
                        mvpView.showInfoSnackbar( json.getString("error") );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        HttpRequestParam param = new HttpRequestParam();

        try{
            JSONObject loginUser = new JSONObject();
            loginUser.put( "Id",id );
            JSONObject enroll = new JSONObject();
            enroll.put( "Id",signupId );

            JSONObject dataObject = new JSONObject();
            dataObject.put( "LoginUser",loginUser );
            dataObject.put( "Enroll",enroll );
            // The body shape is
            // {"LoginUser":{"Id":id},"Enroll":{"Id":signupId},"ProveType":proveType}, so the
            // enrolment id travels as Enroll.Id.
            dataObject.put( "ProveType",proveType );

            param.addParam( "data",dataObject.toString() );
            param.addParam( "type","uploadprove" );
            // The file list is added next to the text fields; how each file is named and encoded
            // in the request is left to HttpRequestParam and uploadFiles.
            param.addParam( "",fileList );

            mvpView.addSubscription(HttpRequest.uploadFiles( "/recruitmenthelper.ashx",httpCallBack,param ));
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
}
