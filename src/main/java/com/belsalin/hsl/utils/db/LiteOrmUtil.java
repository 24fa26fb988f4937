/*
 * Keeps one LiteOrm instance in a static field and hands it out.
 */
package com.belsalin.hsl.utils.db;

import android.content.Context;

import com.belsalin.hsl.code.MyApplication;
import com.litesuits.orm.LiteOrm;

/**
 * The app's database, opened once per application.
 */
public class LiteOrmUtil {

    private static final String DB_NAME = "hsl.db";
    private static LiteOrm liteOrm;
    private static Context context;

    public static LiteOrm getLiteOrm() {
        // A new instance is made on first use, or whenever MyApplication.getContext() returns a
        // different object than the one stored; otherwise the cached instance is returned.
        if (liteOrm == null || context != MyApplication.getContext()) {
            context = MyApplication.getContext();
            liteOrm = LiteOrm.newSingleInstance(context, DB_NAME);
        }
        return liteOrm;
    }
}
