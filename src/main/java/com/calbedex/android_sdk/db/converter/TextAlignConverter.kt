package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.TextAlign

/** Stores a text alignment as its value; no alignment is stored as "". */
class TextAlignConverter {
    @TypeConverter
    fun fromTextAlign(align: TextAlign?): String = align?.value ?: ""

    @TypeConverter
    fun toTextAlign(value: String?): TextAlign? = TextAlign.fromValue(value)
}
