/*
 * Logs page and event, joined by a space, at info level under the class name.
 */
package unnamed;

import android.util.Log;

/** The app's analytics call: the event goes to the log (the analytics service is not rebuilt). */
public class EventTracker {
    public static void trackEvent(String page, String event) {
        Log.i("EventTracker", page + " " + event);
    }
}
