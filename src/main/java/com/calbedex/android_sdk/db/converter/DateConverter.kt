package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {

    /**
     * The value is epoch milliseconds; null stays null, and 1000 becomes one second past the
     * epoch.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    /** Epoch milliseconds of the date; null stays null. */
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
