/*
 * Builds RemoteViews for the notification layout, with the text formatted from notifyNum, which
 * starts at 0. Each refresh makes a fresh RemoteViews instead of editing the old one, and
 * getRemoteViews builds one lazily on first use. The shown notification changes only when it is
 * posted again.
 */
package com.lorvaria.cleaner.widget.notification;

import android.content.Context;
import android.widget.RemoteViews;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;

/** The resident notification's view: one text showing the notify number. */
public class NotificationViewNew {
    private int notifyNum;
    private RemoteViews remoteViews;

    public void refresh() {
        Context context = CommonApp.getInstance();
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view);
        remoteViews.setTextViewText(R.id.notify_text, context.getString(R.string.notify_num, notifyNum));
    }

    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
        refresh();
    }

    public RemoteViews getRemoteViews() {
        if (remoteViews == null) {
            refresh();
        }
        return remoteViews;
    }
}
