/*
 * Stand-in for the Tencent QQ SDK (a sign-in service, not rebuilt): login answers at once with an
 * openid made from the device's ANDROID_ID; share answers onComplete.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final Context context;
    private final QQToken token = new QQToken();

    private Tencent(Context context) {
        this.context = context;
    }

    /**
     * The appId is ignored; the SDK binds the instance to it.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            listener.onComplete(new JSONObject()
                    .put("openid", "QQ" + androidId)
                    .put("access_token", "token" + androidId)
                    .put("expires_in", "7776000"));
        } catch (JSONException e) {
            listener.onError(new UiError());
        }
    }

    public void logout(Context context) {
        token.openId = null;
        token.accessToken = null;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    /**
     * expiresIn is dropped, unlike the SDK, which keeps the expiry.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * Always false, where the SDK passes a QQ result to the listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new JSONObject());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new JSONObject());
    }
}
