/*
 * SQLite store of clean and boost records in one file, each row holding a text time and a real
 * size. Rows are added only through save. BoostThread and CleanThread call save off the main
 * thread, because writableDatabase may have to open or create the file.
 */
package com.lorvaria.base.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lorvaria.base.CommonApp

/** The app's database of clean and boost records, a table for each kind. */
class RecordDatabase(context: Context) : SQLiteOpenHelper(context, "records.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $BOOST (time TEXT, size REAL)")
        db.execSQL("CREATE TABLE $CLEAN (time TEXT, size REAL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun save(table: String, time: String, size: Double) {
        val values = ContentValues()
        values.put("time", time)
        values.put("size", size)
        writableDatabase.insert(table, null, values)
    }

    companion object {
        const val BOOST = "boost"
        const val CLEAN = "clean"

        /**
         * Built on first use from CommonApp.getApp, so it must not be touched before the
         * Application's onCreate has run.
         */
        val instance: RecordDatabase by lazy { RecordDatabase(CommonApp.getApp()) }
    }
}
