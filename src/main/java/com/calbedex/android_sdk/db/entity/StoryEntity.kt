/*
 * Room table of stories cached per widget, where the same story id can appear once for each
 * combination of widget, internal tag string and content type. The create factory builds a minimal
 * row with only the identity fields, content and type set.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import com.calbedex.android_sdk.shared.StoryType
import java.util.Date

/**
 * A row differs from another by any of these four values, so one story id loaded under different
 * tags or content types is kept as separate rows.
 */
@Entity(primaryKeys = ["id", "widgetId", "internalTags", "contentType"])
internal data class StoryEntity(
    val id: Long,
    val widgetId: Long,
    val internalTags: String?,
    val tags: List<String>?,
    val contentType: String?,
    val handle: String?,
    val name: String?,
    val url: String?,
    val live: Boolean?,
    val originalPoster: String?,
    val resizedPoster: String?,
    val thumbnail: String?,
    val posterPortrait: String?,
    val posterLandscape: String?,
    val posterSquare: String?,
    val content: String?,
    val deeplink: String?,
    val published: Boolean?,
    val publishedAt: Date?,
    val updatedAt: Date?,
    val storyType: StoryType?,
    val position: Int?,
    val totalDuration: Double?,
) {
    companion object {
        /**
         * Sets id, widgetId, storyType and content; internalTags and contentType become empty
         * strings, tags an empty list, and every other field is null.
         */
        fun create(id: Long, content: String, storyType: StoryType, widgetId: Long): StoryEntity =
            StoryEntity(
                id = id, content = content, storyType = storyType, widgetId = widgetId,
                contentType = "", publishedAt = null, posterPortrait = null, url = null,
                name = null, resizedPoster = null, internalTags = "", handle = null,
                deeplink = null, tags = emptyList(), live = null, position = null,
                totalDuration = null, updatedAt = null, posterLandscape = null,
                published = null, originalPoster = null, thumbnail = null, posterSquare = null
            )
    }
}
