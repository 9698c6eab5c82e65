/*
 * Two static settings with plain getters and setters. They live only in memory, so each process
 * start returns them to their initial values.
 */
package unnamed;

public class AdConfig {
    private static boolean debugMode;
    private static String logKey = "";

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        AdConfig.debugMode = debugMode;
    }

    public static String getLogKey() {
        return logKey;
    }

    public static void setLogKey(String logKey) {
        AdConfig.logKey = logKey;
    }
}
