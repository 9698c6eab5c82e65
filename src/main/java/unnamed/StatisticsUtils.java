/*
 * Joins its five parts with single spaces into one info log under the class name; null parts print
 * as null.
 */
package unnamed;

import android.util.Log;

/** The app's analytics call: the event goes to the log (the analytics service is not rebuilt). */
public class StatisticsUtils {
    public static void report(String page, String event, String source, String action, String label) {
        Log.i("StatisticsUtils", page + " " + event + " " + source + " " + action + " " + label);
    }
}
