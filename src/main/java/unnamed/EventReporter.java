/*
 * Joins page, event and label with single spaces into one info log under the class name; null
 * parts print as null.
 */
package unnamed;

import android.util.Log;

/** The app's analytics call: the event goes to the log (the analytics service is not rebuilt). */
public class EventReporter {
    public static void reportEvent(String page, String event, String label) {
        Log.i("EventReporter", page + " " + event + " " + label);
    }
}
