/*
 * Room table of seen story ids, each with an optional seen time.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date

@Entity
internal data class SeenEntity(
    @PrimaryKey @ColumnInfo val storyId: Long,
    @ColumnInfo val seenAt: Date?
) {
    /**
     * Room skips this constructor; it records the current time.
     */
    @Ignore
    constructor(storyId: Long) : this(storyId, Date())
}
