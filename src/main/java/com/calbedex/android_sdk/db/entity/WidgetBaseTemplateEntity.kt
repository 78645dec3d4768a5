/*
 * Room table storing the base widget script URL, mode, last template hash and a hasNext flag.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class WidgetBaseTemplateEntity(
    // Single-row table: the id is always 1
    @PrimaryKey val id: Long = 1,
    @ColumnInfo val mode: String,
    @ColumnInfo val baseWidgetJsUrl: String,
    @ColumnInfo val baseTemplateLastHash: String,
    @ColumnInfo val hasNext: Boolean
)
