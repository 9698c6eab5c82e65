/*
 * A plain mutable holder whose field stays null until a caller assigns it.
 */
package unnamed;

import android.app.Activity;

/** Holds the activity that its caller sets. */
public class ActivityHost {
    public Activity activity;
}
