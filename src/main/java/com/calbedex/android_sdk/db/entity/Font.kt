package com.calbedex.android_sdk.db.entity

import androidx.room.Entity

/** A font the widget configuration names for one of its texts (configProperty, e.g. "title_font"). */
@Entity(tableName = "fonts", primaryKeys = ["widgetId", "configProperty"])
internal data class Font(
    val configProperty: String?,
    val type: String?,
    val family: String?,
    val fontId: String?,
    val widgetId: Long
)
