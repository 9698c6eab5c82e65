/*
 * Eager singleton that names the activity class that notification clicks open; it returns a class,
 * not an intent.
 */
package unnamed;

import com.lorvaria.cleaner.widget.notification.NotificationTaskAffinityTransitionActivity;

public class RouterManager {
    private static final RouterManager instance = new RouterManager();

    public static RouterManager getInstance() {
        return instance;
    }

    /** The activity that the resident notification's clicks open. */
    public Class<?> getNotifyActivityClass() {
        return NotificationTaskAffinityTransitionActivity.class;
    }
}
