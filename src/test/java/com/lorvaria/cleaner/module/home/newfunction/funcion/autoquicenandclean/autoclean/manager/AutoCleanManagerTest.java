/*
 * Checks the auto clean and boost flow through its visible effects: database rows, registered
 * receivers, stored preferences, the result page and started activities. Results from worker
 * threads are awaited with Waiting.waitFor. Kotlin lambdas called from Java must return
 * Unit.INSTANCE.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager;

import static com.lorvaria.cleaner.Waiting.waitFor;
import static com.lorvaria.cleaner.Waiting.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.widget.TextView;

import com.lorvaria.base.database.RecordDatabase;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.starbaba.base_clean.core.CleanEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AutoCleanManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Asks the Robolectric shadow application for its registered receivers and looks for a
     * CleanReceiver instance.
     */
    private boolean cleanReceiverRegistered() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof AutoCleanManager.CleanReceiver);
    }

    @Test
    public void runBoostTaskSavesABoostAndRegistersTheReceiver() throws Exception {
        AutoCleanManager.runBoostTask();
        // The count is polled because the row may be written from another thread; exactly one row
        // is expected per call.
        waitFor(() -> DatabaseUtils.queryNumEntries(RecordDatabase.Companion.getInstance().getReadableDatabase(),
                RecordDatabase.BOOST) == 1);
        assertTrue(cleanReceiverRegistered());
        // every hidden key is "": the switches are stored last, over the next times
        assertTrue(SpUtils.getBoolean("", false));
    }

    @Test
    public void recordEventStoresTheTimesWhenMissingAndKeepsThem() {
        // The first call must store a value shaped as digits, a dash and digits, and must register
        // the receiver.
        AutoCleanManager.recordEvent("", 0);
        assertTrue(SpUtils.getString("").matches("\\d+-\\d+"));
        assertTrue(cleanReceiverRegistered());
        // A preset value of the same shape must survive a later call unchanged.
        SpUtils.putString("", "7-30");
        AutoCleanManager.recordEvent("", 0);
        assertEquals("7-30", SpUtils.getString(""));
    }

    @Test
    public void cleanEngineScansTheCacheFilesOfAppsAndCleansThem() throws Exception {
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example");
        // Two files of 100 and 50 bytes sit under cache, one of them nested; the 10-byte file
        // outside cache must be neither counted nor deleted.
        File top = write(new File(data, "cache/a.tmp"), 100);
        File deep = write(new File(data, "cache/sub/b.tmp"), 50);
        File kept = write(new File(data, "files/keep.txt"), 10);
        List<File> found = new CopyOnWriteArrayList<>();
        // -1 means no report has arrived yet; -2 would mean the byTouch flag arrived as false.
        AtomicLong size = new AtomicLong(-1);
        CleanEngine.INSTANCE.startScan(app, (total, byTouch) -> {
            size.set(byTouch ? total : -2);
            return Unit.INSTANCE;
        }, file -> {
            found.add(file);
            return Unit.INSTANCE;
        }, true);
        waitFor(() -> size.get() != -1);
        assertEquals(150, size.get());
        // The listener fires once per cache file.
        assertEquals(2, found.size());

        AtomicBoolean done = new AtomicBoolean();
        CleanEngine.INSTANCE.startClean(() -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        // onDone is posted to the main looper, which waitFor idles.
        waitFor(done::get);
        assertFalse(top.exists());
        assertFalse(deep.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void cleanEngineReportsZeroWithNoJunk() throws Exception {
        // With no junk present, the scan must still report, with a total of 0.
        AtomicLong size = new AtomicLong(-1);
        CleanEngine.INSTANCE.startScan(app, (total, byTouch) -> {
            size.set(total);
            return Unit.INSTANCE;
        }, null, false);
        waitFor(() -> size.get() != -1);
        assertEquals(0, size.get());
    }

    /**
     * Starts a result page with the function number under the literal key that the activity reads.
     */
    private NewResultPageActivity resultPage(int function) {
        Intent intent = new Intent(app, NewResultPageActivity.class).putExtra("", function);
        return Robolectric.buildActivity(NewResultPageActivity.class, intent).setup().get();
    }

    @Test
    public void resultPageShowsTheFunctionAndClosesFromATapOnItsText() {
        TextView clean = resultPage(1).findViewById(R.id.result_text);
        assertEquals(app.getString(R.string.result_clean), clean.getText().toString());
        // 3 is neither 1 nor 2, so the generic done text is expected.
        TextView other = resultPage(3).findViewById(R.id.result_text);
        assertEquals(app.getString(R.string.result_done), other.getText().toString());

        NewResultPageActivity boost = resultPage(2);
        TextView text = boost.findViewById(R.id.result_text);
        assertEquals(app.getString(R.string.result_boost), text.getText().toString());
        // The tap goes to ResultPageClickListener, and the test expects it to finish the page.
        text.performClick();
        assertTrue(boost.isFinishing());
    }

    @Test
    public void boostRunnableOpensTheAutoResultPageWith2() throws Exception {
        // Reads a static field by name through reflection, so renaming the field fails this test
        // at run time, not at compile time.
        Field field = AutoCleanManager.class.getDeclaredField("boostRunnable");
        field.setAccessible(true);
        ((Runnable) field.get(null)).run();
        // The started intent must target the auto result page, carry function 2 and have
        // FLAG_ACTIVITY_NEW_TASK set.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoFuncationResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
