package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.WidgetType

/**
 * Stores a widget type as its ordinal; a null type is stored as the carousel's, the type a widget
 * without one is shown as.
 */
class WidgetTypeOrientationConverter {
    @TypeConverter
    fun fromWidgetType(type: WidgetType?): Int = (type ?: WidgetType.CAROUSEL).ordinal

    @TypeConverter
    fun toWidgetType(value: Int): WidgetType = WidgetType.values().getOrElse(value) { WidgetType.CAROUSEL }
}
