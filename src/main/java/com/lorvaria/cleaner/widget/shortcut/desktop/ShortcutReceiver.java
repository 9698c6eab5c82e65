/*
 * Broadcast receiver that reports a statistics event and sets a boolean preference to true on
 * every broadcast it receives.
 */
package com.lorvaria.cleaner.widget.shortcut.desktop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.SpUtils;
import unnamed.StatisticsUtils;
import unnamed.StringHelper;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        StatisticsUtils.report(StringHelper.get(""),
                StringHelper.get(""),
                StringHelper.get(""),
                StringHelper.get(""), StringHelper.get(""));
        // Setting true each time leaves the same stored state however often the broadcast arrives.
        SpUtils.putBoolean(StringHelper.get(""), true);
    }
}
