/*
 * Room converters between StoryTextPosition and its string value. Reading delegates to
 * StoryTextPosition.fromValue, which may return null.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.StoryTextPosition

/** Stores a story text position as its value. */
class StoryTextPositionConverter {
    @TypeConverter
    fun storyTextPosition(position: StoryTextPosition): String = position.value

    @TypeConverter
    fun storyTextPosition(value: String?): StoryTextPosition? = StoryTextPosition.fromValue(value)
}
