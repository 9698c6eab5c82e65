/*
 * Handles taps on the app's custom notification. It reads three int extras (click type, defaulting
 * to -1; notify type and notify action, each defaulting to 1), asks the status bar to collapse,
 * and then picks a path. Notify action 2 opens the notify activity at once. Otherwise click type 1
 * refreshes the notification in place, and 2 opens the activity and sets the go-home config flag.
 * Every other value reports per-type events, resets clean progress, sets notificationHandled and
 * opens the activity in a cleared task.
 */
package com.lorvaria.cleaner.widget.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Method;

import com.lorvaria.base.utils.LogUtils;

import unnamed.AppConfig;
import unnamed.CleanManager;
import unnamed.EventReporter;
import unnamed.EventTracker;
import unnamed.PackageUtils;
import unnamed.RouterManager;
import unnamed.StatisticsUtils;
import unnamed.StringHelper;

public class NotificationActionReceiver extends BroadcastReceiver {
    /**
     * Process-wide flag set to true only in the final else branch of onReceive; nothing in this
     * class sets it back to false.
     */
    public static boolean notificationHandled = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtils.logEvent(StringHelper.get(""),
                StringHelper.get(""));

        // abortBroadcast only has an effect on ordered broadcasts, where it keeps lower-priority
        // receivers from also handling this click.
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
        // A click type of -1 reaches neither the 1 nor the 2 branch, so an intent without this
        // extra ends in the final else branch.
        int clickType = intent.getIntExtra(StringHelper.get(""), -1);
        int notifyType = intent.getIntExtra(StringHelper.get(""), 1);
        int notifyAction = intent.getIntExtra(StringHelper.get(""), 1);

        // collapse the status bar panel through the hidden StatusBarManager API
        Object statusBarService = context.getSystemService("statusbar");
        if (statusBarService != null) {
            // Reflection on the hidden API can fail on some builds; any exception is printed and
            // swallowed so the click is still handled.
            try {
                Method collapsePanels = Class.forName("android.app.StatusBarManager").getMethod("collapsePanels");
                collapsePanels.setAccessible(true);
                collapsePanels.invoke(statusBarService);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Action 2 skips all reporting and passes the click type plus the value 2; CLEAR_TASK
        // means the activity starts in a fresh task.
        if (notifyAction == 2) {
            Intent intent2 = new Intent(context, RouterManager.getInstance().getNotifyActivityClass());
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.putExtra(StringHelper.get(""), clickType);
            intent2.putExtra(StringHelper.get(""), 2);
            context.startActivity(intent2);
        } else {
            StatisticsUtils.report(StringHelper.get(""),
                    StringHelper.get(""),
                    StringHelper.get(""),
                    StringHelper.get(""),
                    StringHelper.get(""));

            // The view is refreshed both before and after marking the notification visible, so
            // both states are pushed to it.
            if (clickType == 1) {
                NotificationViewNew notificationViewNew =
                        NewNotificationManager.getInstance().getNotificationView();
                notificationViewNew.refresh();
                PackageUtils.setNotificationVisible(true);
                notificationViewNew.refresh();
                // The notification itself is only re-posted while no clean progress is running.
                if (!CleanManager.getInstance().getProgressHelper().isRunning()) {
                    NewNotificationManager.getInstance().refreshNotification();
                }
                EventTracker.trackEvent(StringHelper.get(""), StringHelper.get(""));
            } else if (clickType == 2) {
                // Unlike the other launches, this one uses NEW_TASK without CLEAR_TASK and adds no
                // extras.
                Intent intent2 = new Intent(context, RouterManager.getInstance().getNotifyActivityClass());
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                EventTracker.trackEvent(StringHelper.get(""), StringHelper.get(""));
                EventReporter.reportEvent(StringHelper.get(""), StringHelper.get(""), "");
                AppConfig.setGoHome(true);
                CleanManager.getInstance().getProgressHelper().setProgress(5);
            } else {
                String str = "";
                String defaultLabel = StringHelper.get("");
                // a different label is reported when the last recorded click is at least an hour old
                String label = System.currentTimeMillis() - AppConfig.getConfigNotifyFirstClickIntervalTime() >= 3600000L
                        ? StringHelper.get("") : defaultLabel;
                // The cases match exact values only. Any other click type, such as 3 or -1,
                // reports nothing here but still launches the activity with an empty str.
                switch (clickType) {
                    case 4:
                        EventTracker.trackEvent(StringHelper.get(""), StringHelper.get(""));
                        EventReporter.reportEvent(StringHelper.get(""), StringHelper.get(""), label);
                        str = StringHelper.get("");
                        break;
                    case 8:
                        EventTracker.trackEvent(StringHelper.get(""), StringHelper.get(""));
                        EventReporter.reportEvent(StringHelper.get(""), StringHelper.get(""), label);
                        // Only case 8 stores the current time, so later labels in all cases are
                        // measured from the last type-8 tap.
                        AppConfig.getSpTable().putLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME",
                                System.currentTimeMillis());
                        str = StringHelper.get("");
                        StatisticsUtils.report(StringHelper.get(""),
                                StringHelper.get(""),
                                StringHelper.get(""),
                                StringHelper.get(""), StringHelper.get(""));
                        break;
                    case 16:
                        EventTracker.trackEvent(StringHelper.get(""), StringHelper.get(""));
                        EventReporter.reportEvent(StringHelper.get(""), StringHelper.get(""), label);
                        str = StringHelper.get("");
                        break;
                    case 32:
                        EventTracker.trackEvent(StringHelper.get(""), StringHelper.get(""));
                        EventReporter.reportEvent(StringHelper.get(""), StringHelper.get(""), label);
                        str = StringHelper.get("");
                        StatisticsUtils.report(StringHelper.get(""),
                                StringHelper.get(""),
                                StringHelper.get(""),
                                StringHelper.get(""), StringHelper.get(""));
                        break;
                }
                // These steps run for every click type that reaches this branch, whether or not a
                // case matched.
                CleanManager.getInstance().getProgressHelper().setProgress(5);
                AppConfig.setGoHome(false);
                notificationHandled = true;
                Intent intent2 = new Intent(context, RouterManager.getInstance().getNotifyActivityClass());
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra(StringHelper.get(""), clickType);
                intent2.putExtra(StringHelper.get(""), str);
                // The third extra here is 1, while the action-2 launch above passes 2 for its
                // second extra.
                intent2.putExtra(StringHelper.get(""), 1);
                context.startActivity(intent2);

                NotificationViewNew notificationViewNew =
                        NewNotificationManager.getInstance().getNotificationView();
                // notifyType is handed to the view only when one exists.
                if (notificationViewNew != null) {
                    notificationViewNew.setNotifyNum(notifyType);
                }
            }
        }
    }
}
