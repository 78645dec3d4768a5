package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen

/**
 * Stories and their seen and presentation marks. The raw reads and writes are Room's
 * (StoriesDao_Impl); the calls the repository makes are built on them.
 */
@Dao
internal abstract class StoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSeen(seen: SeenEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPresentation(presentation: PresentationEntity)

    @Query("DELETE FROM stories WHERE stories.id IN (:storyIds)")
    abstract suspend fun deleteByIds(storyIds: ArrayList<Long?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertStories(stories: List<StoryEntity>)

    @Query("SELECT * FROM stories WHERE widgetId=:widgetId AND internalTags=:internalTags AND contentType=:contentType")
    abstract suspend fun getStoriesByWidget(
        widgetId: Long,
        internalTags: String?,
        contentType: String,
    ): List<StoryEntity>

    @Query("SELECT stories.*, seen.seenAt, presentation.presentationDate FROM stories LEFT JOIN seen ON stories.id = seen.storyId LEFT JOIN presentation ON stories.id = presentation.storyId ORDER BY stories.id ASC")
    abstract suspend fun getStoriesWithSeen(): List<StoryWithSeen>

    /** Stores the stories under the given tags and content type. */
    suspend fun insertStories(stories: List<StoryEntity>, internalTags: String, contentType: String) {
        insertStories(stories.map { it.copy(internalTags = internalTags, contentType = contentType) })
    }

    /** The widget's stories for these tags and content type, in stored order, with their marks. */
    suspend fun getStoriesByWidgetId(
        widgetId: Long,
        tags: String,
        contentType: String
    ): List<StoryWithSeen> {
        val marks = getStoriesWithSeen().associateBy { it.story.id }
        return getStoriesByWidget(widgetId, tags, contentType).map { story ->
            val mark = marks[story.id]
            StoryWithSeen(story, mark?.seenAt, mark?.presentationDate)
        }
    }
}
