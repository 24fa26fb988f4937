/* Stand-in for the Tencent QQ SDK (a sign-in service, not rebuilt): answers the user's info. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers at once with fixed data; the SDK fetches it online.
     */
    public void getUserInfo(IUiListener listener) {
        try {
            listener.onComplete(new JSONObject().put("nickname", "QQ" + token.openId).put("gender", "男"));
        } catch (JSONException e) {
            listener.onError(new com.tencent.tauth.UiError());
        }
    }
}
