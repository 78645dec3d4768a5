/*
 * Room converter that splits a comma-separated column into strings. A null column stays null.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun fromCommaSeparated(value: String?): List<String>? {
        return value?.split(",")
    }
}
