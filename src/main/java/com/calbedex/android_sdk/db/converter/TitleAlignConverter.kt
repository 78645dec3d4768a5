package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.ui.theme.TitleAlign

/** Stores a title alignment as its value; no alignment is stored as "". */
class TitleAlignConverter {
    @TypeConverter
    fun fromTextAlign(align: TitleAlign?): String = align?.value ?: ""

    @TypeConverter
    fun toTextAlign(value: String?): TitleAlign? = TitleAlign.fromValue(value)
}
