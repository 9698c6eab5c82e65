/*
 * startScan's worker collects every file under each app's cache folder, stores the list in
 * junkFiles and reports the summed lengths. startClean later deletes that stored list. junkFiles
 * is volatile, so the clean thread sees what the scan thread wrote. Before any scan the list is
 * empty, so a clean deletes nothing but still calls onDone.
 */
package com.starbaba.base_clean.core

import android.app.Application
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File

/** The app's junk engine: finds the cache files of the apps on external storage and deletes them. */
object CleanEngine {
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var junkFiles: List<File> = emptyList()

    /** Walks Android/data/<package>/cache off the main thread, then reports the total on the main thread. */
    fun startScan(
        application: Application,
        onScanned: (Long, Boolean) -> Unit,
        listener: ((File) -> Unit)?,
        byTouch: Boolean
    ) {
        Thread {
            val found = ArrayList<File>()
            // listFiles yields null when the folder is missing, which skips the loop and reports a
            // total of 0.
            File(Environment.getExternalStorageDirectory(), "Android/data").listFiles()?.forEach { app ->
                File(app, "cache").walk().filter { it.isFile }.forEach { file ->
                    found.add(file)
                    listener?.invoke(file)
                }
            }
            junkFiles = found
            // walk goes into subfolders, so cache/a.tmp of 100 bytes plus cache/sub/b.tmp of 50
            // bytes gives 150.
            val size = found.sumOf { it.length() }
            mainHandler.post { onScanned(size, byTouch) }
        }.start()
    }

    /** Deletes the files of the last scan off the main thread, then calls onDone on the main thread. */
    fun startClean(onDone: () -> Unit) {
        // The list is read once here, so a scan that finishes meanwhile does not change what this
        // run deletes.
        val files = junkFiles
        Thread {
            files.forEach { it.delete() }
            mainHandler.post { onDone() }
        }.start()
    }
}
