/*
 * Sends POST requests through the Retrofit ServiceApi held by HttpManager and delivers the body
 * text to an HttpCallBack. executePost sends form fields and uploadFiles sends a multipart body;
 * both go through subscribe. The returned Subscription can be handed to addSubscription so the
 * request is cancelled along with its screen.
 */
package com.belsalin.hsl.mode;

import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpManager;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Posts to the backend: the body is read on the io thread, the callback runs on the main thread.
 */
public class HttpRequest {

    public static Subscription executePost(String path, HttpCallBack<?> httpCallBack, HttpRequestParam param) {
        // Each entry of param.getParams() becomes one form field.
        return subscribe(HttpManager.getInstance().serviceApi.executePost(path, param.getParams()), httpCallBack);
    }

    /**
     * Multipart: a text part per field, then a part per file.
     */
    public static Subscription uploadFiles(String path, HttpCallBack<?> httpCallBack, HttpRequestParam param) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> entry : param.getParams().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
        }
        for (int i = 0; i < param.getFiles().size(); i++) {
            File file = param.getFiles().get(i);
            // Files are named by index: two files become the parts file0 and file1, each keeping
            // its own file name and a generic binary type.
            parts.add(MultipartBody.Part.createFormData("file" + i, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        return subscribe(HttpManager.getInstance().serviceApi.uploadFiles(path, parts), httpCallBack);
    }

    private static Subscription subscribe(Observable<ResponseBody> observable, HttpCallBack<?> httpCallBack) {
        return observable
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory; an IOException is
                            // rethrown unchecked so it reaches the callback's error path instead
                            // of escaping map.
                            return responseBody.string();
                        } catch (IOException e) {
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpCallBack);
    }
}
