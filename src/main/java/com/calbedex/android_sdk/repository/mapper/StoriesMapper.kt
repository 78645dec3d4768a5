package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.network.model.Story

/** Turns a story of a widget answer into its row, under the widget, tags and content type asked for. */
internal class StoriesMapper(
    private val widgetId: Long,
    private val internalTags: String?,
    private val contentType: String
) {
    fun map(story: Story): StoryEntity = StoryEntity(
        id = story.id, widgetId = widgetId, internalTags = internalTags, tags = story.tags,
        contentType = contentType, handle = story.handle, name = story.name, url = story.url,
        live = story.live, originalPoster = story.originalPoster, resizedPoster = story.resizedPoster,
        thumbnail = story.thumbnail, posterPortrait = story.posterPortrait,
        posterLandscape = story.posterLandscape, posterSquare = story.posterSquare,
        content = story.content, deeplink = story.deeplink, published = story.published,
        publishedAt = story.publishedAt, updatedAt = story.updatedAt, storyType = story.storyType,
        position = story.position, totalDuration = story.totalDuration
    )
}

/** The story of a row, as the SDK hands it to the host (a tapped story). */
internal fun StoryEntity.toStory(): Story = Story(
    id = id, handle = handle.orEmpty(), name = name.orEmpty(), tags = tags.orEmpty(),
    contentType = contentType.orEmpty(), url = url.orEmpty(), live = live ?: false,
    originalPoster = originalPoster, resizedPoster = resizedPoster, thumbnail = thumbnail,
    posterPortrait = posterPortrait, posterLandscape = posterLandscape, posterSquare = posterSquare,
    content = content, deeplink = deeplink, published = published ?: false, publishedAt = publishedAt,
    updatedAt = updatedAt, storyType = storyType, position = position, totalDuration = totalDuration
)
