/*
 * Sends the login and registration requests to the member endpoint and turns each JSON reply into
 * one call on the login view. Each method works in three steps. It builds an HttpCallBack through
 * its Buider, then an anonymous subclass whose onSuccess parses the reply. It then assembles a
 * nested JSON body, sends it under the "data" form field next to a "type" action name, and hands
 * the returned subscription to the view through addSubscription. Apart from sendVerifyCode, the
 * replies count as successful when their "msg" field is non-empty. A successful login or
 * third-party login fills a UserData, stores it through UserData.setDbUserData and passes it to
 * the view.
 */
package com.belsalin.hsl.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.belsalin.hsl.code.base.presenter.BasePresenter;
import com.belsalin.hsl.mode.HttpRequest;
import com.belsalin.hsl.mode.httpresponse.BaseHttpResponse;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;
import com.belsalin.hsl.utils.http.httpquest.HttpRequestParam;
import com.belsalin.hsl.view.login.ILogInBaseView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<ILogInBaseView.IloginView> {

    //发送验证码
    public void sendVerifyCode(String phonenumber, boolean isLogin) {
        // A loading indicator is requested, but unlike the other methods this builder gets neither
        // setHint nor setBasePresenter.
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true);
        // Here the reply is typed as BaseHttpResponse, so success is decided by its isSucceed()
        // instead of the "msg" field the other methods read.
        HttpCallBack<BaseHttpResponse> httpCallBack = new HttpCallBack<BaseHttpResponse>(buider) {
            @Override
            public void onSuccess(BaseHttpResponse t) {
                super.onSuccess(t);
                Log.e("sendVerifyCode", t.json);
                // The view hears either sendVerifyCode() or a snackbar holding the reply's error
                // text, never both.
                if (t.isSucceed()) {
                    mvpView.sendVerifyCode();
                } else {
                    mvpView.showInfoSnackbar(t.getError());
                }
            }
        };

        HttpRequestParam param = new HttpRequestParam();
        try {
            // The body is a JSON object sent as a string, for example
            // {"Mobile":"…","IsLogin":true}; the isLogin flag goes through unchanged.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Mobile", phonenumber);
            jsonObject.put("IsLogin", isLogin);
            param.addParam("data", jsonObject.toString());
            param.addParam("type", "getverifynumber");
            // All three login-related calls post to the same member endpoint and differ only in
            // the "type" field and the body.
            mvpView.addSubscription(HttpRequest.executePost(
                    "/memberhelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            // A JSONException while building the body only prints a trace: nothing is sent and the
            // view gets no callback.
            e.printStackTrace();
        }

    }

    //登录
    public void login(int type, String mobile, String qqOpenId, String weixinOpenId, String verify) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setHint()
                .setBasePresenter(this);
        // The reply arrives as a raw String and is parsed here, unlike sendVerifyCode's typed
        // response.
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // A non-empty "msg" means success. If "msg" is missing, getString throws, and
                    // the catch below swallows it so the view sees neither login nor an error.
                    if (!jsonObject.getString("msg").equals("")) {
                        // Each field below is read with a strict getter. One missing or mistyped
                        // key, such as a non-numeric "Reward", throws before setDbUserData runs.
                        // This leaves the stored user unchanged and sends no callback.
                        JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                        UserData userData = new UserData();
                        userData.setLoginIP(dataJSONObject.getString("LoginIP"));
                        userData.setId(dataJSONObject.getInt("Id"));
                        userData.setLogin(dataJSONObject.getString("Login"));
                        userData.setName(dataJSONObject.getString("Name"));
                        userData.setSex(dataJSONObject.getInt("Sex"));
                        userData.setIDCardName(dataJSONObject.getString("IDCardName"));
                        userData.setIDCardSex(dataJSONObject.getString("IDCardSex"));
                        userData.setNation(dataJSONObject.getString("Nation"));
                        userData.setBirthDate(dataJSONObject.getString("BirthDate"));
                        userData.setIDCard(dataJSONObject.getString("IDCard"));
                        userData.setIDCardExpiryDate(dataJSONObject.getString("IDCardExpiryDate"));
                        userData.setMobile(dataJSONObject.getString("Mobile"));
                        userData.setPassword(dataJSONObject.getString("Password"));
                        userData.setPower(dataJSONObject.getString("Power"));
                        userData.setType(dataJSONObject.getInt("Type"));
                        userData.setEnable(dataJSONObject.getBoolean("Enable"));
                        userData.setIcon(dataJSONObject.getString("Icon"));
                        userData.setAgentId(dataJSONObject.getInt("AgentId"));
                        userData.setManager(dataJSONObject.getBoolean("IsManager"));
                        userData.setWeiXinOpenId(dataJSONObject.getString("WeiXinOpenId"));
                        userData.setQQOpenId(dataJSONObject.getString("QQOpenId"));
                        userData.setReward(dataJSONObject.getDouble("Reward"));
                        userData.setLng(dataJSONObject.getDouble("Lng"));
                        userData.setLat(dataJSONObject.getDouble("Lat"));
                        userData.setChannelId(dataJSONObject.getString("ChannelId"));
                        userData.setSignature(dataJSONObject.getString("Signature"));
                        userData.setCreateDate(dataJSONObject.getString("CreateDate"));
                        userData.setCreateLogin(dataJSONObject.getString("CreateLogin"));
                        userData.setCreateIP(dataJSONObject.getString("CreateIP"));
                        // The parsed user is stored through the static setter before the view is
                        // notified, so by the time login(userData) runs the store already holds
                        // it.
                        UserData.setDbUserData(userData);

                        mvpView.login(userData);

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
            JSONObject loginUserObject = new JSONObject();
            // Mobile is always sent, even for type 2, where it may be accompanied by a third-party
            // id.
            loginUserObject.put("Mobile", mobile);
            // Only type 2 adds an open id. The QQ id wins when both are non-empty, and WeiXin is
            // sent only if the QQ id is empty. With type 2 and both ids empty, only Mobile and
            // Verify go out.
            if (type == 2) {
                if (!TextUtils.isEmpty(qqOpenId)) {
                    loginUserObject.put("QQOpenId", qqOpenId);
                } else if (!TextUtils.isEmpty(weixinOpenId)) {
                    loginUserObject.put("WeiXinOpenId", weixinOpenId);
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUserObject);
            // Verify is sent for every type, even when it is null or empty.
            jsonObject.put("Verify", verify);
            param.addParam("data", jsonObject.toString());
            // This request uses the action name "register", the same one the register method
            // sends; the two differ only in the body and how the reply is handled.
            param.addParam("type", "register");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/memberhelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //注册  发送验证码  type  1手机号  2 qq号 3微信号  verify 验证码
    public void register(int type, String number, String verify) {
        // Same builder setup as login, with a loading indicator, setHint and this presenter
        // attached.
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setHint()
                .setBasePresenter(this);
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Log.e("register", t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // The check is inverted compared with the other methods: an empty "msg" is the
                    // failure path. It shows the error and calls clearData(), while a non-empty
                    // "msg" only shows a fixed success message and nothing else reaches the view.
                    if (jsonObject.getString("msg").equals("")) {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                        mvpView.clearData();
                    } else {
                        mvpView.showInfoSnackbar("验证码发送成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        HttpRequestParam param = new HttpRequestParam();
        try {
            JSONObject loginUserObject = new JSONObject();
            // The type picks the single LoginUser key: 1 gives Mobile, 2 gives QQOpenId and 3
            // gives WeiXinOpenId. Any other type leaves LoginUser as an empty object, which is
            // still sent.
            if (type == 1) {
                loginUserObject.put("Mobile", number);
            } else if (type == 2) {
                loginUserObject.put("QQOpenId", number);
            } else if (type == 3) {
                loginUserObject.put("WeiXinOpenId", number);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUserObject);
            // The verification code is attached only for type 1. For QQ or WeiXin numbers the
            // verify argument is ignored.
            if (type == 1) {
                jsonObject.put("Verify", verify);
            }
            param.addParam("data", jsonObject.toString());
            param.addParam("type", "register");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/memberhelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //第3方登录
    public void qwLogin(String qqOpenId, String weixinOpenId) {
        HttpCallBack.Buider buider = new HttpCallBack.Buider()
                .setShowLoadding(true)
                .setHint()
                .setBasePresenter(this);
        // The success path is identical to login's user parsing; the failure path differs by also
        // telling the view which third-party login failed.
        HttpCallBack<String> httpCallBack = new HttpCallBack<String>(buider) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (!jsonObject.getString("msg").equals("")) {
                        JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                        UserData userData = new UserData();
                        userData.setLoginIP(dataJSONObject.getString("LoginIP"));
                        userData.setId(dataJSONObject.getInt("Id"));
                        userData.setLogin(dataJSONObject.getString("Login"));
                        userData.setName(dataJSONObject.getString("Name"));
                        userData.setSex(dataJSONObject.getInt("Sex"));
                        userData.setIDCardName(dataJSONObject.getString("IDCardName"));
                        userData.setIDCardSex(dataJSONObject.getString("IDCardSex"));
                        userData.setNation(dataJSONObject.getString("Nation"));
                        userData.setBirthDate(dataJSONObject.getString("BirthDate"));
                        userData.setIDCard(dataJSONObject.getString("IDCard"));
                        userData.setIDCardExpiryDate(dataJSONObject.getString("IDCardExpiryDate"));
                        userData.setMobile(dataJSONObject.getString("Mobile"));
                        userData.setPassword(dataJSONObject.getString("Password"));
                        userData.setPower(dataJSONObject.getString("Power"));
                        userData.setType(dataJSONObject.getInt("Type"));
                        userData.setEnable(dataJSONObject.getBoolean("Enable"));
                        userData.setIcon(dataJSONObject.getString("Icon"));
                        userData.setAgentId(dataJSONObject.getInt("AgentId"));
                        userData.setManager(dataJSONObject.getBoolean("IsManager"));
                        userData.setWeiXinOpenId(dataJSONObject.getString("WeiXinOpenId"));
                        userData.setQQOpenId(dataJSONObject.getString("QQOpenId"));
                        userData.setReward(dataJSONObject.getDouble("Reward"));
                        userData.setLng(dataJSONObject.getDouble("Lng"));
                        userData.setLat(dataJSONObject.getDouble("Lat"));
                        userData.setChannelId(dataJSONObject.getString("ChannelId"));
                        userData.setSignature(dataJSONObject.getString("Signature"));
                        userData.setCreateDate(dataJSONObject.getString("CreateDate"));
                        userData.setCreateLogin(dataJSONObject.getString("CreateLogin"));
                        userData.setCreateIP(dataJSONObject.getString("CreateIP"));
                        UserData.setDbUserData(userData);
                        mvpView.login(userData);
                    } else {
                        mvpView.showInfoSnackbar(jsonObject.getString("error"));
                        // The failure code comes from which id was empty, not from which one was
                        // sent. With only a QQ id this gives 1, and with only a WeiXin id it gives
                        // 2. With both empty it gives 1, and with both set neither branch runs.
                        if (TextUtils.isEmpty(weixinOpenId)) {
                            mvpView.qwLoginFailed(1);
                        } else if (TextUtils.isEmpty(qqOpenId)) {
                            mvpView.qwLoginFailed(2);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        HttpRequestParam param = new HttpRequestParam();
        try {
            JSONObject loginUserObject = new JSONObject();
            // As in login, a non-empty QQ id takes priority and the WeiXin id is used only as a
            // fallback. No Mobile or Verify is sent.
            if (!TextUtils.isEmpty(qqOpenId)) {
                loginUserObject.put("QQOpenId", qqOpenId);
            } else if (!TextUtils.isEmpty(weixinOpenId)) {
                loginUserObject.put("WeiXinOpenId", weixinOpenId);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginUser", loginUserObject);
            param.addParam("data", jsonObject.toString());
            // This is the only call here using the "login" action; the phone login above posts
            // "register".
            param.addParam("type", "login");
            mvpView.addSubscription(HttpRequest.executePost(
                    "/memberhelper.ashx",
                    httpCallBack, param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
