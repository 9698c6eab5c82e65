/*
 * Exposes the process's Application through static getters that read a field set in onCreate; both
 * getters return null before that point.
 */
package com.lorvaria.base;

import android.app.Application;
import android.content.Context;

import unnamed.AppConfig;

public class CommonApp extends Application {
    private static CommonApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before resetDailyData runs, so that call can already reach this instance
        // through the getters.
        app = this;
        AppConfig.resetDailyData();
    }

    public static CommonApp getApp() {
        return app;
    }

    public static CommonApp getInstance() {
        return app;
    }

    public Context getContext() {
        return this;
    }

    public Application getApplication() {
        return this;
    }
}
