/*
 * Every getter and setter fetches one private preferences file through CommonApp, so the
 * Application must already have started. Writes use apply: readers in the process see the new
 * value at once, while the disk write happens in the background. Each key should keep one type,
 * since SharedPreferences throws ClassCastException when a value is read as another type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

/** The app's key-value store over its SharedPreferences. */
public class SpUtils {
    private static SharedPreferences preferences() {
        return CommonApp.getInstance().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return preferences().getBoolean(key, def);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return preferences().getLong(key, def);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return preferences().getInt(key, def);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }
}
