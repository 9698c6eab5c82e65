/*
 * Works like BoostThread but writes to the clean table; start the thread rather than calling run.
 */
package unnamed

import com.lorvaria.base.database.Clean
import com.lorvaria.base.database.RecordDatabase

/** Saves a clean record off the main thread. */
class CleanThread(private val clean: Clean) : Thread() {
    override fun run() {
        RecordDatabase.instance.save(RecordDatabase.CLEAN, clean.time, clean.size)
    }
}
