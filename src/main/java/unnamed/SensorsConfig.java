/*
 * Carries the settings of an analytics client as public fields, which the nested Builder fills in.
 * Callers chain the with-methods on a Builder, whose other fields keep their declared defaults,
 * then call build. build copies values into a fresh SensorsConfig, partly by direct assignment and
 * partly through the static setX helpers, forces several fields to fixed values, and passes the
 * auto-track switch to two static helpers. Only setExcludedClasses, setDeviceId, setAppVersion,
 * setRetryCount and setUploadLimit store their argument; the other static helpers return a value
 * without changing the config.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;

import java.util.List;

public class SensorsConfig {

    /** 生产环境 URL */
    public String primaryServerUrl = "https://sensors.example:4006/sa?project=sample";
    public String batchSize = "";
    public int maxCacheSize;
    public String carrier = "";

    /** 测试环境 URL */
    public String testServerUrl = "http://sensorstest.example/sa?project=sample_test";
    public String serverTag = "";
    /**
     * The upload limit is kept as text, not a number; build overwrites it with the Builder's
     * value, which defaults to the same 200000.
     */
    public String uploadLimit = "200000";
    /** 用户唯一id */
    public String userId = "";
    public int retryCount = 0;
    /** 设备型号 */
    public String deviceModel = "";
    /** 操作系统版本 */
    public String osVersion = "";
    public String channel;
    /** app版本号 */
    public String appVersion = "";
    public String networkType = "";
    /** 实际产品名称 */
    public String productName = "";
    /** 是否登录 */
    public boolean loginEnabled;
    public String manufacturer = "";
    public String sessionId = "";
    /** app id */
    public String appId;
    public String projectId;
    /** 设备id */
    public String deviceId;
    /** 推送间隔 */
    public int flushInterval;

    public boolean debugMode = false;
    @NonNull
    public Class<?> activityClass;
    public SensorsDatabaseEventBuilder callback;
    public boolean enabled;
    public List<Class<?>> excludedClasses;
    public SensorsEventHandler eventHandler;
    public boolean autoTrackEnabled;

    /**
     * Returns projectId, the same value getProjectId gives.
     */
    public String getProjectName() {
        return projectId;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getUploadLimit() {
        return uploadLimit;
    }

    /**
     * Returns a fixed address that does not depend on primaryServerUrl or testServerUrl.
     */
    public String getServerUrl() {
        return "https://testtool.example/";
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public String getUserId() {
        return userId;
    }

    public List<Class<?>> getExcludedClasses() {
        return excludedClasses;
    }

    public static NotificationConfig setNotificationConfig(SensorsConfig config, NotificationConfig o) {
        return null;
    }

    public static List setExcludedClasses(SensorsConfig config, List o) {
        config.excludedClasses = o;
        return o;
    }

    public static int setFlushInterval(SensorsConfig config, int o) {
        return o;
    }

    public static String setDeviceId(SensorsConfig config, String o) {
        config.deviceId = o;
        return o;
    }

    public static String setAppVersion(SensorsConfig config, String o) {
        config.appVersion = o;
        return o;
    }

    public static int setRetryCount(SensorsConfig config, int o) {
        config.retryCount = o;
        return o;
    }

    public static String setUploadLimit(SensorsConfig config, String o) {
        config.uploadLimit = o;
        return o;
    }

    public static String setBatchSize(SensorsConfig config, String o) {
        return o;
    }

    public static Class setActivityClass(SensorsConfig config, Class o) {
        return o;
    }

    public static Object setCallbackValue(SensorsConfig config, Object o) {
        return null;
    }

    public static String setFlushTag(SensorsConfig config, String o) {
        return o;
    }

    /**
     * Each with-method sets one field and returns the same Builder for chaining; fields without a
     * with-method keep their declared defaults unless assigned directly, since all are public.
     */
    public static final class Builder  {

        public String serverTag = "";
        public String uploadLimit = "200000";
        /**
         * 用户唯一id
         */
        public String userId = "";
        public String sessionId = "";
        public String loginFlag;
        public String batchSizeValue;
        public String callback;
        /** 设备型号 */
        public String deviceModel = "";
        public String carrier = "";
        public String channel = "";
        public String batchSize = "";
        public String appVersion = "";
        public int retryCount = 0;
        public String carrierValue = "";
        /** 实际产品名称 */
        public String productName = "";
        public boolean enabled;
        public boolean autoTrackEnabled;
        public String projectId;
        @NonNull
        public Class<?> activityClass;
        /** app id */
        public String appId = "";
        /**
         * 设备id
         */
        @NonNull
        public String deviceId = "";
        /**
         * 推送间隔
         */
        public int flushInterval = 1;
        /**
         * 生产环境 URL
         */
        public String primaryServerUrl = "https://sensors.example:4006/sa?project=sample";
        /** 测试环境 URL */
        public String testServerUrl = "http://sensorstest.example/sa?project=sample_test";

        public String flushTag = "";
        public boolean debugMode = false;
        @NonNull
        public Class<?> activityClassArg;

        public String projectIdPrefix = "17305_prdid_";

        public Builder withCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withLoginFlag(String flag) {
            this.loginFlag = flag;
            return this;
        }

        public Builder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder withDeviceId(@NonNull String id) {
            this.deviceId = id;
            return this;
        }

        /**
         * Makes a new SensorsConfig on each call and copies field values into it, so later
         * with-calls on this Builder do not alter a config already built.
         */
        public SensorsConfig build() {

            final SensorsConfig finalConfig = new SensorsConfig();
            SensorsConfig.setFlushTag(finalConfig, flushTag);
            finalConfig.deviceModel = this.deviceModel;
            finalConfig.productName = productName;

            finalConfig.serverTag = this.serverTag;
            finalConfig.primaryServerUrl = primaryServerUrl;
            finalConfig.carrier = carrier;
            finalConfig.networkType = "";
            SensorsConfig.setUploadLimit(finalConfig, uploadLimit);
            // osVersion takes carrierValue, which has no with-method and stays at its empty
            // default unless assigned directly.
            finalConfig.osVersion = carrierValue;
            SensorsConfig.setAppVersion(finalConfig, appVersion);

            finalConfig.testServerUrl = testServerUrl;
            // manufacturer starts as appId here and may be replaced by serverTag at the end of
            // build.
            finalConfig.manufacturer = appId;

            finalConfig.sessionId = sessionId;
            finalConfig.batchSize = batchSize;
            finalConfig.userId = userId;

            SensorsConfig.setRetryCount(finalConfig, retryCount);
            // With a default Builder this sets flushInterval to 1; the later
            // setFlushInterval(finalConfig, 0) does not assign, so the value stays 1.
            finalConfig.flushInterval = flushInterval;

            SensorsConfig.setNotificationConfig(finalConfig, null);
            // The config's autoTrackEnabled is always true; the Builder's own autoTrackEnabled
            // only reaches the two static helpers near the end.
            finalConfig.autoTrackEnabled = true;

            finalConfig.appId = appId;
            finalConfig.projectId = projectId;

            // From here on, loginEnabled, eventHandler, maxCacheSize, callback and excludedClasses
            // become false, null, 0, null and null whatever the Builder holds.
            finalConfig.loginEnabled = false;

            finalConfig.eventHandler = null;

            // The config's activityClass comes from activityClass; activityClassArg is only handed
            // to setActivityClass, which returns it without storing it.
            finalConfig.activityClass = activityClass;
            SensorsConfig.setActivityClass(finalConfig, activityClassArg);

            finalConfig.maxCacheSize = 0;

            SensorsConfig.setCallbackValue(finalConfig, null);
            SensorsConfig.setExcludedClasses(finalConfig, null);
            SensorsConfig.setDeviceId(finalConfig, deviceId);
            finalConfig.channel = channel;
            finalConfig.debugMode = debugMode;

            finalConfig.callback = null;

            SensorsConfig.setBatchSize(finalConfig, batchSizeValue);
            finalConfig.enabled = enabled;
            SensorsConfig.setFlushInterval(finalConfig, 0);

            // These static calls run on every build, so building a config also changes state
            // outside the returned object.
            AutoTrackHelper.setAutoTrackEnabled(autoTrackEnabled);
            SensorsTrackHelper.setAutoTrackEnabled(autoTrackEnabled);
            // TextUtils.isEmpty is true for null or an empty string: if withAppId was never
            // called, manufacturer takes serverTag, whereas after withAppId("demo") it stays
            // "demo".
            if (TextUtils.isEmpty(appId)) {
                finalConfig.manufacturer = this.serverTag;
            }
            return finalConfig;
        }
    }
}
