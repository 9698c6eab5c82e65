package com.lorvaria.base.database

/** The record of one clean. */
data class Clean(val time: String, val size: Double)
