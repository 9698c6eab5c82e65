/*
 * Tests NotificationActionReceiver and the code around it under Robolectric. Each click broadcasts
 * one int extra and runs the main looper so the receiver gets it. The test then reads the next
 * activity started or how many notifications are posted. All helpers share one application object,
 * its preferences and its notification manager. Further tests cover
 * NotificationTaskAffinityTransitionActivity, ShortcutReceiver, the daily reset in AppConfig and
 * the stored image restoration count.
 */
package com.lorvaria.cleaner.widget.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorvaria.cleaner.widget.shortcut.desktop.ShortcutReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.CleanManager;
import unnamed.PackageUtils;
import unnamed.SpUtils;

/** Every hidden key is "": clickType, notifyType and notifyAction read one extra. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * CleanManager is reached through getInstance, so progress left by an earlier test would
     * otherwise make the isRunning check after click(64) prove nothing.
     */
    @Before
    public void noCleanRunning() {
        CleanManager.getInstance().getProgressHelper().setProgress(0);
    }

    /**
     * sendBroadcast only queues the intent, and idling the main looper delivers it.
     * getNextStartedActivity gives null when the receiver started nothing, which
     * clickOneRefreshesTheResidentNotification relies on.
     */
    private Intent click(int value) {
        app.sendBroadcast(new Intent(app, NotificationActionReceiver.class).putExtra("", value));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private int posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    /**
     * The flags are compared exactly, so any further flag on the started intent fails this check.
     */
    private void assertOpensTransition(Intent started) {
        assertEquals(NotificationTaskAffinityTransitionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    @Test
    public void actionTwoOpensTheTransitionActivityWithItsExtras() {
        Intent started = click(2);
        assertOpensTransition(started);
        assertEquals(2, started.getIntExtra("", 0));
    }

    @Test
    public void clickOneRefreshesTheResidentNotification() {
        assertNull(click(1));
        assertEquals(1, posted());
        assertTrue(SpUtils.getBoolean(PackageUtils.KEY_NOTIFICATION_VISIBLE, false));
    }

    @Test
    public void clickEightStoresTheClickTimeAndOtherValuesStillOpen() {
        // The stored time must be at least this value, which proves the click wrote it rather than
        // an earlier run.
        long before = System.currentTimeMillis();
        assertOpensTransition(click(8));
        assertTrue(AppConfig.getConfigNotifyFirstClickIntervalTime() >= before);
        assertOpensTransition(click(64));
        assertTrue(CleanManager.getInstance().getProgressHelper().isRunning());
    }

    private Activity transition(int type) {
        Intent intent = new Intent(app, NotificationTaskAffinityTransitionActivity.class).putExtra("", type);
        return Robolectric.buildActivity(NotificationTaskAffinityTransitionActivity.class, intent).create().get();
    }

    @Test
    public void transitionActivityRefreshesOnOneAndFinishes() {
        // Posted notifications add up within the test: type 0 finishes without posting, so the
        // count stays 0, and type 1 raises it to 1.
        assertTrue(transition(0).isFinishing());
        assertEquals(0, posted());
        assertTrue(transition(1).isFinishing());
        assertEquals(1, posted());
    }

    @Test
    public void shortcutReceiverStoresItsFlag() {
        app.sendBroadcast(new Intent(app, ShortcutReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtils.getBoolean("", false));
    }

    @Test
    public void resetDailyDataClearsTheCountersOnANewDayOnly() {
        long firstRun = SpUtils.getLong("kfoat_dkqweqfkdkdf", 0);
        // A positive value means it was already written before the test body ran; the last line
        // checks that the reset keeps it.
        assertTrue(firstRun > 0);
        AppConfig.INSTANCE.setJunkCleanPage(3);
        AppConfig.INSTANCE.setResidentNotificationShowNum(4);
        AppConfig.resetDailyData();
        assertEquals(3, AppConfig.INSTANCE.getJunkCleanPage());

        // Two days back is 2 * 24 * 3600 * 1000 = 172,800,000 ms before now, so this reset sees a
        // new day and zeroes both counters, unlike the call above, which left 3 in place.
        AppConfig.INSTANCE.setLastDayTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        AppConfig.resetDailyData();
        assertEquals(0, AppConfig.INSTANCE.getJunkCleanPage());
        assertEquals(0, AppConfig.INSTANCE.getResidentNotificationShowNum());
        assertEquals(firstRun, SpUtils.getLong("kfoat_dkqweqfkdkdf", 0));
    }

    @Test
    public void imageRestorationPhotoIsDrawnOnceAndAnewAfterZero() {
        // The first read draws a value from 20 to 500 and keeps it, so a second read returns the
        // same. Storing 0 makes the next read draw again and save the new value under
        // KEY_IMAGE_RESTORATION_PHOTO.
        int drawn = AppConfig.INSTANCE.getImageRestorationPhoto();
        assertTrue(drawn >= 20 && drawn <= 500);
        assertEquals(drawn, AppConfig.INSTANCE.getImageRestorationPhoto());
        AppConfig.INSTANCE.setImageRestorationPhoto(0);
        int again = AppConfig.INSTANCE.getImageRestorationPhoto();
        assertTrue(again >= 20 && again <= 500);
        assertEquals(again, SpUtils.getInt("KEY_IMAGE_RESTORATION_PHOTO", 0));
    }
}
