/*
 * Callers must start the thread, because calling run directly would do the database write on the
 * caller's thread.
 */
package unnamed

import com.lorvaria.base.database.Boost
import com.lorvaria.base.database.RecordDatabase

/** Saves a boost record off the main thread. */
class BoostThread(private val boost: Boost) : Thread() {
    override fun run() {
        RecordDatabase.instance.save(RecordDatabase.BOOST, boost.time, boost.size)
    }
}
