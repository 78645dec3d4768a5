/*
 * Converts between Date and epoch-millisecond Long values, passing null through unchanged in both
 * directions.
 */
package com.brilabex.driving.core.telemetry.db

import java.util.Date

internal class Converters {

    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }
}
