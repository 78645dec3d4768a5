/*
 * Room result that combines a widget and its configuration with every story whose widgetId equals
 * the widget's id, plus an optional base template.
 */
package com.calbedex.android_sdk.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity

internal data class WidgetWithStories(
    @Embedded
    val widget: WidgetWithConfig,
    @Relation(parentColumn = "id", entityColumn = "widgetId")
    val stories: List<StoryWithSeen>,
    val baseTemplate: WidgetBaseTemplateEntity?
)
