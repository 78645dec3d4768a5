package com.calbedex.android_sdk.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate

/**
 * Stories are linked through their widgetId to the embedded widget's id column.
 */
internal data class WidgetWithStories(
    @Embedded
    val widgetWithConfig: WidgetWithConfig?,
    @Relation(parentColumn = "id", entityColumn = "widgetId")
    val stories: ArrayList<StoryEntity>,
    val widgetBaseTemplate: WidgetBaseTemplate?
)
