/*
 * Short-lived activity that acts on an int extra and then closes. When the extra is 1, it
 * refreshes the notification view before and after marking the notification visible, re-posts the
 * notification and records an event. It calls finish for every value, so it never stays on screen.
 */
package com.lorvaria.cleaner.widget.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.EventTracker;
import unnamed.PackageUtils;
import unnamed.StringHelper;

/**
 * 用于设置taskAffinity
 */

public class NotificationTaskAffinityTransitionActivity extends Activity {
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int type = getIntent().getIntExtra(StringHelper.get(""), -1);
		if (type == 1) {
			NotificationViewNew notificationViewNew =
					NewNotificationManager.getInstance().getNotificationView();
			notificationViewNew.refresh();
			PackageUtils.setNotificationVisible(true);
			notificationViewNew.refresh();
			// Unlike the receiver's click-type-1 path, this re-posts the notification without
			// checking whether clean progress is running.
			NewNotificationManager.getInstance().refreshNotification();
			EventTracker.trackEvent(StringHelper.get(""),
					StringHelper.get(""));
		}
		finish();
	}

	@Override
	@SensorsDataInstrumented
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Forwards each new intent to the push auto-track helper for analytics.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
