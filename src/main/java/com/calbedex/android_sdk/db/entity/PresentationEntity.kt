package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** When a story was last presented (shown in the carousel or opened). */
@Entity(tableName = "presentation")
internal data class PresentationEntity(
    @PrimaryKey val storyId: Long,
    val presentationDate: Date?
)
