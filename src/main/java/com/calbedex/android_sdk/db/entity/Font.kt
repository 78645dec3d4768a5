package com.calbedex.android_sdk.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A font the widget configuration names for one of its texts (subject, e.g. "title_font"). */
@Entity(tableName = "fonts", primaryKeys = ["widgetId", "configProperty"])
internal data class Font(
    @ColumnInfo(name = "configProperty") val subject: String,
    @ColumnInfo(name = "type") val fontColor: String?,
    @ColumnInfo(name = "family") val fontFamily: String?,
    @ColumnInfo(name = "fontId") val fontWeight: String?,
    val widgetId: Long
)
