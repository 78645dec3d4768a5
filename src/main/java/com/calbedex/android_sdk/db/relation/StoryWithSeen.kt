/*
 * Room query row that pairs a stored story with its seen and presentation dates, and derives seen,
 * live and seen-since-update flags from them.
 */
package com.calbedex.android_sdk.db.relation

import androidx.room.Embedded
import androidx.room.Ignore
import com.calbedex.android_sdk.db.entity.StoryEntity
import java.util.Date

internal data class StoryWithSeen(
    @Embedded
    val story: StoryEntity,
    var seenAt: Date?,
    var presentationDate: Date?
) {
    @Ignore
    var cache: String? = null

    fun isSeen(): Boolean {
        return seenAt != null
    }

    fun isLive(): Boolean {
        return story.live ?: false
    }

    /**
     * Null dates count as 0 ms; for example, a seenAt of 5000 with no updatedAt gives true.
     */
    fun isSeenAfterPresentation(): Boolean {
        val seenAtTime = seenAt?.time ?: 0L
        val updatedAtTime = story.updatedAt?.time ?: 0L
        // Only return true if seenAt is after updatedAt
        return seenAtTime > updatedAtTime
    }
}
