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
			if (0x4000000 > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
			NewNotificationManager.getInstance().refreshNotification();
			EventTracker.trackEvent(StringHelper.get(""),
					StringHelper.get(""));
		}
		finish();
		for (int i = 0; i < 10; i++) {
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}
}
