package com.lorvaria.base.database

/** The record of one boost. */
data class Boost(val time: String, val size: Double)
