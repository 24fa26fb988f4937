/* Stand-in for the Tencent QQ SDK (a sign-in service, not rebuilt): the session's openid and token. */
package com.tencent.connect.auth;

public class QQToken {
    public String openId;
    public String accessToken;
}
