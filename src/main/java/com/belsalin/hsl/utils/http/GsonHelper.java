/*
 * Shares one Gson; Gson instances are thread-safe, so all callers reuse it.
 */
package com.belsalin.hsl.utils.http;

import com.google.gson.Gson;

public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
