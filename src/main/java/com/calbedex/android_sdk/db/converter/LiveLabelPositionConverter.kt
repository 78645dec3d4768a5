package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.LabelPosition

/** Stores a label position (live or new label) as its value. */
class LiveLabelPositionConverter {
    @TypeConverter
    fun liveLabelPosition(position: LabelPosition): String = position.value

    @TypeConverter
    fun liveLabelPosition(value: String?): LabelPosition? = LabelPosition.fromValue(value)
}
