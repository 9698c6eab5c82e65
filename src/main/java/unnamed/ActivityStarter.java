/*
 * Starts activities from the Application context, which Android allows only with
 * FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's own intent.
 */
package unnamed;

import android.content.Intent;

import com.lorvaria.base.CommonApp;

public class ActivityStarter {
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonApp.getInstance().getContext().startActivity(intent);
    }
}
