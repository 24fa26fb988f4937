/*
 * Retrofit interface with two POST calls whose path is given per call through @Url; both return
 * the raw body, which HttpRequest turns into text. executePost encodes a map as form fields, and
 * uploadFiles sends prepared multipart parts.
 */
package com.belsalin.hsl.mode;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import rx.Observable;

public interface ServiceApi {

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePost(@Url String url, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url, @Part List<MultipartBody.Part> parts);
}
