/*
 * Base shape for server replies: msg and errorMsg are filled from the JSON fields "msg" and
 * "error", while json holds the raw reply text and is transient, so Gson leaves it out.
 */
package com.belsalin.hsl.mode.httpresponse;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHttpResponse {

    public transient String json;
    @SerializedName("msg")
    public String msg;
    @SerializedName("error")
    public String errorMsg;


    public String getJson() {
        return json;
    }

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return errorMsg;
    }

    public JSONObject getJSONObject() throws JSONException {
        return new JSONObject(json);
    }

    /**
     * Only the exact text "success" counts as success; any other msg value, or none, means not
     * succeeded.
     */
    public boolean isSucceed() {
       return "success".equals(msg);
    }

    /**
     * Only a null or empty msg counts here, and isReturnFaiure applies the same test, so a msg
     * such as "error" makes this and isSucceed both false.
     */
    public boolean isFaiure() {
        return msg == null || msg.equals("");
    }

    public boolean isReturnFaiure() {
        return msg == null || msg.equals("");
    }
}
