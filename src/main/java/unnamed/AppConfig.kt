/*
 * Stores app settings, counters and timestamps in a key-value store: each accessor gets an SpTable
 * from getSpTable and reads or writes one fixed key, and SpTable hands every call on to SpUtils.
 * resetDailyData is the one method that ties keys together. It records a first-run time once and,
 * when the stored day changes, zeroes the per-day counters through their own setters. Getters
 * return a default when a key is unset, usually 0 or false, but several progress and switch flags
 * default to true. getImageRestorationPhoto is the only getter that also writes, filling an unset
 * value with a random number.
 */
package unnamed

import kotlin.jvm.JvmStatic

/**
 * Holds no fields of its own, so every read sees whatever the last write through SpUtils left, no
 * matter which caller made it.
 */
object AppConfig {

    /**
     * resetDailyData sets this back to false at the start of each new day.
     */
    fun setShowHomeGuideMask(show: Boolean) {
        getSpTable().putBoolean("KEY_SHOW_HOME_GUIDE_MASKasdasd", show)
    }

    /**
     * Calling this twice on the same day clears the counters only once, because the day marker is
     * rewritten before the counters are cleared, and the second call then finds both times on the
     * same day.
     */
    @JvmStatic
    fun resetDailyData() {

        // One timestamp is taken and used for both the first-run write and the day check, so the
        // two always agree on the instant.
        val current = System.currentTimeMillis()
        // An unset key reads as 0, so the first-run time is written only on the very first call
        // and is never overwritten by this method afterwards.
        val firstRunTime = getSpTable().getLong("kfoat_dkqweqfkdkdf", 0)


        // Remember the time of the first run
        if (firstRunTime == 0L) {
            getSpTable().putLong("kfoat_dkqweqfkdkdf", current)
        }


        // Reset the per-day counters once the stored day is no longer today
        val lastDayTime = getSpTable().getLong("kfoatid_dkcvdffalsldf", 0)
        // A missing day marker reads as 0 and is passed to DateUtils.isSameDay unchanged. The
        // branch runs whenever it reports a different day, for example a marker stored at 23:50
        // and a check at 00:10 the next day.
        if (!DateUtils.isSameDay(
                lastDayTime,
                current
            )
        ) {
            // Saving today first means any later call today skips this whole block.
            setLastDayTime(current)
            setShowHomeGuideMask(false)
            // This object has no setter for this flag, so it is cleared by writing its key
            // directly.
            getSpTable()
                .putBoolean("KEY_WIDGET_DAILY_LIMIT", false)
            // These counters restart at 0 for the new day. Counters not listed here, such as the
            // app-open number, the insert-page number and the widget update number, keep their
            // values across days.
            setResultPageShowTimes(0)
            setArriveResultPage(0)
            setJunkCleanPage(0)
            setQuickenPage(0)
            setExitAppShowWidget(0)
            setWeChatWidgetClearShow(0)
            setResidentNotificationShowNum(0)
            setResidentNotificationTwoShowNum(0)
            setLevitatedSphereShowNum(0)
        }
    }

    /**
     * resetDailyData writes this; the stored time marks which day the daily counters belong to.
     */
    fun setLastDayTime(lastDayTime: Long) {
        getSpTable().putLong("kfoatid_dkcvdffalsldf", lastDayTime)
    }

    fun setShowInsertPageLoop24StarTime(loop24StarTime: Long) {
        getSpTable().putLong(
            "SHOW_INSERT_PAGE_LOOP_24_STAR_TIME",
            loop24StarTime
        )
    }

    fun getShowInsertPageLoop24StarTime(): Long {
        return getSpTable().getLong(
            "SHOW_INSERT_PAGE_LOOP_24_STAR_TIME",
            0
        )
    }

    fun setShowInsertPageNumber(number: Int) {
        getSpTable().putInt("SHOW_INSERT_PAGE_NUMBER", number)
    }

    fun getShowInsertPageNumber(): Int {
        return getSpTable().getInt("SHOW_INSERT_PAGE_NUMBER", 0)
    }

    fun setShowInsertPageTime(showInsertPageTime: Long) {
        getSpTable().putLong("SHOW_INSERT_PAGE_TIME", showInsertPageTime)
    }

    fun getShowInsertPageTime(): Long {
        return getSpTable().getLong("SHOW_INSERT_PAGE_TIME", 0)
    }

    fun setVipLastShowTime(time: Long) {
        getSpTable().putLong("KEY_VIP_LAST_SHOW_TIME", time)
    }

    fun setOpenVipTime(openVipTime: Long) {
        getSpTable().putLong("KEY_OPEN_VIP_TIME", openVipTime)
    }

    fun getOpenVipTime(): Long {
        return getSpTable().getLong("KEY_OPEN_VIP_TIME", 0)
    }

    fun setWidgetUpdateNumber(num: Int) {
        getSpTable().putInt("WIDGET_UPDATE_NUMBER", num)
    }

    fun getWidgetUpdateNumber(): Int {
        return getSpTable().getInt("WIDGET_UPDATE_NUMBER", 0)
    }

    fun setSettingWidgetSuccess(success: Boolean) {
        getSpTable().putBoolean("SETTING_WIDGET_SUCCESS", success)
    }

    fun getAutoBoostTime(): Long {
        return getSpTable().getLong("KEY_AUTO_BOOST_TIME", 0)
    }

    fun getAutoCleanTime(): Long {
        return getSpTable().getLong("KEY_AUTO_CLEAN_TIME", 0)
    }

    fun setExportImgTime(exportImgTime: Long) {
        getSpTable().putLong("KEY_EXPORT_IMG_TIME", exportImgTime)
    }

    fun getExportImgTime(): Long {
        return getSpTable().getLong("KEY_EXPORT_IMG_TIME", 0)
    }


    /**
     * JvmStatic lets Java callers call this directly on AppConfig instead of through its INSTANCE
     * field.
     */
    @JvmStatic
    fun getConfigNotifyFirstClickIntervalTime(): Long {
        return getSpTable().getLong(
            "KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME",
            0
        )
    }


    fun getAppOpenNumber(): Int {
        return getSpTable().getInt("APP_OPEN_NUMBER", 0)
    }

    fun setAppOpenNumber(number: Int) {
        if (number > Int.MAX_VALUE) {
            getSpTable().putInt("APP_OPEN_NUMBER", Int.MAX_VALUE)
            return
        }
        getSpTable().putInt("APP_OPEN_NUMBER", number)
    }


    fun setConfigFstProgress(configFstProgress: Boolean) {
        getSpTable().putBoolean(
            "KEY_CONFIG_FST_PROGRESS",
            configFstProgress
        )
    }

    /**
     * Defaults to true, so the flag reads as set until a caller stores false.
     */
    fun isConfigFstProgress(): Boolean {
        return getSpTable().getBoolean(
            "KEY_CONFIG_FST_PROGRESS",
            true
        )
    }

    fun setConfigFstPhoneBoostProgress(
        configFstPhoneBoostProgress: Boolean
    ) {
        getSpTable().putBoolean(
            "KEY_CONFIG_FST_PHONE_BOOST_PROGRESS",
            configFstPhoneBoostProgress
        )
    }

    /**
     * Same default as isConfigFstProgress: true until false is stored.
     */
    fun isConfigFstPhoneBoostProgress(): Boolean {
        return getSpTable().getBoolean(
            "KEY_CONFIG_FST_PHONE_BOOST_PROGRESS",
            true
        )
    }

    fun setConfigFstJunkCleanProgress(
        configFstJunkCleanProgress: Boolean
    ) {
        getSpTable().putBoolean(
            "KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS",
            configFstJunkCleanProgress
        )
    }

    fun setContinueConfigFstProgress(
        continueConfigFstProgress: Boolean
    ) {
        getSpTable().putBoolean(
            "KEY_CONTINUE_CONFIG_FST_PROGRESS",
            continueConfigFstProgress
        )
    }

    /**
     * Also defaults to true when the key has never been written.
     */
    fun isContinueConfigFstProgress(): Boolean {
        return getSpTable().getBoolean(
            "KEY_CONTINUE_CONFIG_FST_PROGRESS",
            true
        )
    }

    /**
     * Reads true unless false has been stored under this key.
     */
    fun isConsultingSwitch(): Boolean {
        return getSpTable().getBoolean(
            "KEY_CONSULTING_SWITCH",
            true
        )
    }


    fun setResultPageShowTimes(resultPageShowTimes: Int) {
        getSpTable().putInt("KEY_RESULT_PAGE_SHOW_TIMES", resultPageShowTimes)
    }


    fun setArriveResultPage(arriveResultPage: Int) {
        getSpTable().putInt("KEY_ARRIVE_RESULT_PAGE", arriveResultPage)
    }

    fun getArriveResultPage(): Int {
        return getSpTable().getInt("KEY_ARRIVE_RESULT_PAGE", 0)
    }

    fun setJunkCleanPage(junkCleanPage: Int) {
        getSpTable().putInt("KEY_JUNK_CLEAN_PAGE", junkCleanPage)
    }

    fun getJunkCleanPage(): Int {
        return getSpTable().getInt("KEY_JUNK_CLEAN_PAGE", 0)
    }

    fun setQuickenPage(quickenPage: Int) {
        getSpTable().putInt("KEY_QUICKEN_PAGE", quickenPage)
    }

    fun getQuickenPage(): Int {
        return getSpTable().getInt("KEY_QUICKEN_PAGE", 0)
    }

    fun setExitAppShowWidget(exitAppShowWidget: Int) {
        getSpTable().putInt("KEY_EXIT_APP_SHOW_WIDGET", exitAppShowWidget)
    }

    fun getExitAppShowWidget(): Int {
        return getSpTable().getInt("KEY_EXIT_APP_SHOW_WIDGET", 0)
    }

    fun setWeChatWidgetClearShow(weChatWidgetClearShow: Int) {
        getSpTable().putInt(
            "KEY_WE_CHAT_WIDGET_CLEAR_SHOW",
            weChatWidgetClearShow
        )
    }

    fun getWeChatWidgetClearShow(): Int {
        return getSpTable().getInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0)
    }

    fun setResidentNotificationShowNum(showNum: Int) {
        getSpTable().putInt(
            "KEY_RESIDENT_NOTIFICATION_SHOW_NUM",
            showNum
        )
    }

    fun getResidentNotificationShowNum(): Int {
        return getSpTable().getInt(
            "KEY_RESIDENT_NOTIFICATION_SHOW_NUM",
            0
        )
    }

    fun setResidentNotificationTwoShowNum(showNum: Int) {
        getSpTable().putInt(
            "KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM",
            showNum
        )
    }

    fun getResidentNotificationTwoShowNum(): Int {
        return getSpTable().getInt(
            "KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM",
            0
        )
    }

    fun setLevitatedSphereShowNum(levitatedSphereShowNum: Int) {
        getSpTable().putInt(
            "KEY_LEVITATED_SPHERE_SHOW_NUM",
            levitatedSphereShowNum
        )
    }

    fun getLevitatedSphereShowNum(): Int {
        return getSpTable().getInt(
            "KEY_LEVITATED_SPHERE_SHOW_NUM",
            0
        )
    }



    /**
     * Defaults to true, unlike isWallpaperSet, which defaults to false.
     */
    fun isLockScreenNewsOpen(): Boolean =
            getSpTable().getBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)


    /**
     * Returns 0 when no open time has been stored.
     */
    fun getOpenAppTime(): Long = getSpTable().getLong("KEY_OPEN_APP_TIME", 0)


    fun setWallpaperSet(setWallpaper: Boolean) {
        getSpTable().putBoolean("KEY_SET_WALLPAPER", setWallpaper)
    }


    fun isWallpaperSet(): Boolean {
        return getSpTable().getBoolean("KEY_SET_WALLPAPER", false)
    }

    fun setImageRestorationPhoto(imageRestorationPhoto: Int) {
        getSpTable().putInt(
            "KEY_IMAGE_RESTORATION_PHOTO",
            imageRestorationPhoto
        )
    }

    /**
     * A stored value is returned as is. Only when it is unset is a new value generated, saved and
     * returned.
     */
    fun getImageRestorationPhoto(): Int {
        var result =
            getSpTable().getInt("KEY_IMAGE_RESTORATION_PHOTO", 0)
        // Zero counts as unset, so a stored 0, including one written by
        // setImageRestorationPhoto(0), is replaced with a fresh random value on the next read.
        if (result == 0) {
            // The range includes both ends, 20 through 500. For example, the first call picks 137
            // and stores it, and later calls return 137 until something overwrites it.
            result = (20..500).random()
            getSpTable().putInt("KEY_IMAGE_RESTORATION_PHOTO", result)
        }
        return result
    }

    /**
     * Builds a new SpTable on every call. The wrapper has no fields, so all instances share data
     * through SpUtils, and creating one per access costs only the object itself.
     */
    @JvmStatic
    fun getSpTable(): SpTable {
        return SpTable("sp_table_config")
    }

    /**
     * Writes a lowercase key, unlike most keys in this object, so anything reading it must use the
     * exact same string.
     */
    @JvmStatic
    fun setGoHome(goHome: Boolean) {
        getSpTable().putBoolean(
            "is_go_home",
            goHome
        )
    }


    /**
     * Each method passes the key and the value or default straight to the matching SpUtils call,
     * adding no logic of its own.
     */
    class SpTable(name: String) {


        fun putBoolean(key: String?, value: Boolean) {
            SpUtils.putBoolean(
                key,
                value
            )
        }


        fun getBoolean(key: String?, def: Boolean): Boolean {
            return SpUtils.getBoolean(
                key,
                def
            )
        }


        fun putLong(key: String?, value: Long) {
            SpUtils.putLong(
                key,
                value
            )
        }


        fun getLong(key: String?, def: Long): Long {
            return SpUtils.getLong(
                key,
                def
            )
        }


        fun getInt(key: String?, def: Int): Int {
            return SpUtils.getInt(
                key,
                def
            )
        }

        fun putInt(key: String?, value: Int) {
            SpUtils.putInt(
                key,
                value
            )
        }
    }

}
