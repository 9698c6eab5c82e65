/*
 * setNotificationVisible stores the flag in SpUtils under a public key constant that readers can
 * share. isWeChatInstalled asks the package manager for a fixed package name and treats
 * NameNotFoundException as not installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static final String KEY_NOTIFICATION_VISIBLE = "KEY_NOTIFICATION_VISIBLE";

    public static void setNotificationVisible(boolean visible) {
        SpUtils.putBoolean(KEY_NOTIFICATION_VISIBLE, visible);
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
