/*
 * Schedules automatic clean and boost runs from a broadcast receiver. storeNextTimes saves two
 * "hour-minute" strings, one 30 minutes and one 15 minutes ahead. registerActionReceiver replaces
 * any earlier receiver with a new CleanReceiver held in the companion. On a broadcast with a
 * non-empty action, that receiver compares the current hour and minute with times read from
 * preferences. When the minute matches and a flag is true, it records a Clean or Boost with a
 * random amount on a worker thread, then runs the scan-and-clean flow or opens the boost result.
 * runBoostTask and recordEvent set this up through the shared instance.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lorvaria.base.CommonApp
import com.lorvaria.base.database.Boost
import com.lorvaria.base.database.Clean
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity
import com.starbaba.base_clean.core.CleanEngine
import java.util.Calendar
import kotlin.jvm.JvmStatic
import kotlin.random.Random
import unnamed.ActivityStarter
import unnamed.BoostThread
import unnamed.CleanThread
import unnamed.SpUtils as Prefs
import unnamed.StringHelper as StringCipher
import unnamed.TimeFormatter

class AutoCleanManager {
    fun storeNextTimes() {
        //存储下一次启动的时间
        val nextBoostTimes: Long
        val nextCleanTimes: Long
        // Boost time is now plus 30 minutes (1,800,000 ms) and clean time is now plus 15 minutes
        // (900,000 ms); at 10:50 this gives 11:20 and 11:05.
        nextBoostTimes = System.currentTimeMillis() + 30 * 60 * 1000
        nextCleanTimes = System.currentTimeMillis() + 15 * 60 * 1000
        val boostCalendar: Calendar = Calendar.getInstance()
        boostCalendar.setTimeInMillis(nextBoostTimes)
        val cleanCalendar: Calendar = Calendar.getInstance()
        cleanCalendar.setTimeInMillis(nextCleanTimes)
        // Only hour and minute are kept, and the minute is not padded, so 11:05 is stored as
        // "11-5"; the date is dropped. The boost time goes under startTimeKey and the clean time
        // under endTimeKey.
        Prefs.putString(
            startTimeKey,
            boostCalendar.get(Calendar.HOUR_OF_DAY).toString() + "-" + boostCalendar.get(Calendar.MINUTE)
        )
        Prefs.putString(
            endTimeKey,
            cleanCalendar.get(Calendar.HOUR_OF_DAY).toString() + "-" + cleanCalendar.get(Calendar.MINUTE)
        )
    }

    /**
     * With a null context nothing is unregistered or registered, yet the field still gets a new
     * receiver. If unregistering throws, the error is swallowed and the field is overwritten below
     * anyway.
     */
    fun registerActionReceiver(context: Context?) {

        val currentReceiver = receiver
        if (currentReceiver != null) {
            try {
                context?.unregisterReceiver(currentReceiver)
                receiver = null
            } catch (e: Exception) {
            }
        }
        val filter = IntentFilter()
        filter.addAction(cleanAction)
        filter.addAction(boostAction)
        filter.addAction(StringCipher.decode(""))
        receiver = CleanReceiver()
        context?.registerReceiver(receiver, filter)
    }

    /**
     * Fires the clean or boost work only during the one minute whose hour and minute equal a
     * stored time.
     */
    class CleanReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (action.isEmpty()) {
                return
            }
            try {
                //当前时间
                val currentCalendar = Calendar.getInstance()
                val currentHourOfDay: Int = currentCalendar.get(Calendar.HOUR_OF_DAY)
                val currentMinute = currentCalendar.get(Calendar.MINUTE)

                //下一次开始清理时间
                val startTimesStr: String = Prefs.getString(
                    StringCipher.decode("")
                )
                // The stored string is split and its first two parts are parsed as hour and
                // minute. A missing, empty or malformed value throws and is caught below, so no
                // task starts on that broadcast.
                val startHourOfDay = Integer.parseInt(startTimesStr.split(StringCipher.decode(""))[0])
                val startMinute = Integer.parseInt(startTimesStr.split(StringCipher.decode(""))[1])
                val isStartClean: Boolean = Prefs.getBoolean(
                    StringCipher.decode(""), false
                )


                //下一次清理加速时间
                val endTimesStr: String = Prefs.getString(
                    StringCipher.decode("")
                )
                val endHourOfDay = Integer.parseInt(endTimesStr.split(StringCipher.decode(""))[0])
                val endMinute = Integer.parseInt(endTimesStr.split(StringCipher.decode(""))[1])
                val isStartBoost: Boolean = Prefs.getBoolean(
                    StringCipher.decode(""), false
                )
                //到达清理时间时启动清理
                if (isStartClean && currentHourOfDay == startHourOfDay && currentMinute == startMinute) {
                    // Clean record with a formatted timestamp and a random whole amount from 100
                    // to 300 inclusive, stored as a Double.
                    val clean = Clean(
                        TimeFormatter.format(
                            System.currentTimeMillis(),
                            StringCipher.decode("")
                        ),
                        (100..300).random(Random.Default).toDouble()
                    )
                    // The record is handled on a CleanThread, while run() executes the
                    // scan-and-clean flow directly on the receiver's calling thread.
                    startCleanThread(instance, clean)
                    cleanRunnable.run()
                }
                //到达加速时间时启动加速
                if (isStartBoost && currentHourOfDay == endHourOfDay && currentMinute == endMinute
                ) {
                    // Boost record amount is a random whole number from 10 to 80 inclusive.
                    val boost = Boost(
                        TimeFormatter.format(
                            System.currentTimeMillis(),
                            StringCipher.decode("")
                        ),
                        (10..80).random(Random.Default).toDouble()
                    )
                    BoostThread(boost).start()
                    boostRunnable.run()
                }
            } catch (e: Exception) {
                // Any parsing or task failure is only logged, and the broadcast is otherwise
                // ignored.
                e.printStackTrace()
            }
        }
    }

    companion object {

        /**
         * Single shared manager used by the companion entry points and the receiver.
         */
        val instance: AutoCleanManager = AutoCleanManager()

        /**
         * Records a boost with amount 0.0 on a BoostThread, saves fresh next times, re-registers
         * the receiver, then sets both action flags to true in preferences.
         */
        @JvmStatic
        fun runBoostTask() {
            BoostThread(
                Boost(TimeFormatter.format(System.currentTimeMillis(), StringCipher.decode("")), 0.0)
            ).start()
            instance.storeNextTimes()
            val context: Context? = CommonApp.getApp().getContext()
            instance.registerActionReceiver(context)

            Prefs.putBoolean(cleanAction, true)
            Prefs.putBoolean(boostAction, true)
        }

        /**
         * Saves new next times only when either stored time is null or empty; the receiver is
         * re-registered on every call.
         */
        @JvmStatic
        fun recordEvent(eventType: String, time: Long) {
            val startTime: String? = Prefs.getString(
                startTimeKey
            )
            val endTime: String? = Prefs.getString(
                endTimeKey
            )
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                instance.storeNextTimes()
            }
            val context: Context? = CommonApp.getApp().getContext()

            instance.registerActionReceiver(context)
        }

        // 扫描完成后执行清理，清理完成后打开结果页
        private val cleanRunnable = Runnable {
            // When the scan reports back, cleaning starts, and its completion opens
            // AutoFuncationResultActivity with the extra set to 1.
            CleanEngine.startScan(CommonApp.getApp().getApplication(),
                  { size: Long, byTouch: Boolean ->
                      CleanEngine.startClean {
                          val context: Context? = CommonApp.getApp().getContext()
                          val intent = Intent(context, AutoFuncationResultActivity::class.java)
                          intent.putExtra(StringCipher.decode(""), 1)
                          ActivityStarter.startActivity(intent)
                      }


                  }, null, true

            )
        }

        private val boostRunnable = Runnable {
            BoostActionLambda()
        }
        /**
         * Receiver reference kept across calls so registerActionReceiver can unregister the
         * previous one.
         */
        private var receiver: CleanReceiver? = null
        val stateKey = StringCipher.decode("")
        val startTimeKey = StringCipher.decode("")
        val endTimeKey = StringCipher.decode("")
        val cleanAction = StringCipher.decode("")
        val boostAction = StringCipher.decode("")

        fun startCleanThread(manager: AutoCleanManager, clean: Clean){
            //在子线程中处理本次清理记录
            CleanThread(clean).start()
        }
    }
}
