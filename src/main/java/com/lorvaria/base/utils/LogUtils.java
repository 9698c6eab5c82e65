/*
 * Wraps Android's Log: log writes at debug level with the caller's tag, and logEvent writes at
 * info level under a fixed tag.
 */
package com.lorvaria.base.utils;

import android.util.Log;

public class LogUtils {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logEvent(String event, String detail) {
        Log.i("LogUtils", event + " " + detail);
    }
}
