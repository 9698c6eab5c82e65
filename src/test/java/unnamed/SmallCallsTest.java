/*
 * Short Robolectric tests, each building its own objects and checking one class. They cover the
 * settings entry, the modular list click listener, the error toast, two runnables, the debug log
 * writer, the value ordering of a map and the proxy handler for activity manager calls. No test
 * depends on another; the log test sets the static debug mode itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Ordering;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.mine.setting.SettingActivity;
import com.xmiles.toolmodularui.adapter.ModularUiAdapter;
import com.xmiles.toolmodularui.bean.ModularInner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SmallCallsTest {

    @Test
    public void settingEntryOpensTheAppDetailsPage() {
        // setup() runs the activity up to resumed, so its views exist and a click behaves as on
        // screen.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_entry).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.lorvaria.cleaner", started.getData().toString());
    }

    @Test
    public void modularItemClickReachesTheListenerForModularItemsOnly() {
        ModularInner item = new ModularInner();
        // Position 0 holds a plain String and position 1 a ModularInner, so one click of each kind
        // can be told apart.
        ModularUiAdapter adapter = new ModularUiAdapter(Arrays.asList("header", item));
        List<Object> calls = new ArrayList<>();
        adapter.itemListener = (clicked, position) -> calls.addAll(Arrays.asList(clicked, position));
        ModularItemClickListener listener = new ModularItemClickListener(adapter);
        // Of the three clicks only this first one reaches the listener. Position 0 is no
        // ModularInner, and the last click comes after the listener is removed and must not throw,
        // so the list holds just the item and 1.
        listener.onItemClick(adapter, null, 1);
        listener.onItemClick(adapter, null, 0);
        adapter.itemListener = null;
        listener.onItemClick(adapter, null, 1);
        assertEquals(Arrays.asList(item, 1), calls);
    }

    @Test
    public void errorToastShowsThePrefixAndTheMessage() {
        new ErrorToastTask(RuntimeEnvironment.getApplication(), "prefix", new Exception("message")).run();
        assertEquals("prefix:message", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishRunnableFinishesItsActivity() {
        ActivityHost host = new ActivityHost();
        host.activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        new FinishRunnable(host).run();
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void resetRunnableClearsScheduledAndRunsThePendingWork() {
        List<Boolean> runs = new ArrayList<>();
        LoaderState state = new LoaderState() {
            @Override
            public void runPending() {
                // Recording scheduled at the moment the pending work runs shows the order:
                // ResetRunnable clears the flag first, so the single entry is false.
                runs.add(scheduled);
            }
        };
        state.scheduled = true;
        new ResetRunnable(state).run();
        assertEquals(Arrays.asList(false), runs);
    }

    @Test
    public void logFileWriterWritesNothingOutsideDebugMode() {
        AdConfig.setDebugMode(false);
        LogFileWriter.appendLog("line");
        assertNull(LogFileWriter.logFilePath);
        // The storage root must still be empty, so appendLog wrote nothing there.
        assertEquals(0, Environment.getExternalStorageDirectory().list().length);
    }

    @Test
    public void mapValueOrderingOrdersKeysByTheirValues() {
        Map<String, Integer> values = ImmutableMap.of("a", 3, "b", 1, "c", 2);
        // Keys are sorted by their values in natural order: b has 1, c has 2 and a has 3, which
        // gives b, c, a.
        List<String> sorted = new MapValueOrdering(Ordering.natural(), values).sortedCopy(values.keySet());
        assertEquals(Arrays.asList("b", "c", "a"), sorted);
    }

    /**
     * The three methods cover the handler's cases: name returns normally, isTopOfTask fails, and
     * size fails.
     */
    public interface Manager {
        boolean isTopOfTask();

        String name();

        int size();
    }

    @Test
    public void activityManagerHandlerForwardsCallsAndTheirErrorsAndTurnsAFailingIsTopOfTaskIntoFalse() {
        Manager target = new Manager() {
            @Override
            public boolean isTopOfTask() {
                throw new IllegalStateException();
            }

            @Override
            public String name() {
                return "manager";
            }

            @Override
            public int size() {
                throw new UnsupportedOperationException();
            }
        };
        // ActivityManagerHandler is an inner class, so it is made from an ActivityManagerHooks
        // instance. Every call on hooked goes through it to target. name comes back as is, the
        // failure of isTopOfTask becomes false, and the failure of size reaches the caller as the
        // target's own UnsupportedOperationException rather than a wrapped one.
        Manager hooked = (Manager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Manager.class},
                new ActivityManagerHooks().new ActivityManagerHandler(target));
        assertEquals("manager", hooked.name());
        assertFalse(hooked.isTopOfTask());
        assertThrows(UnsupportedOperationException.class, hooked::size);
    }
}
