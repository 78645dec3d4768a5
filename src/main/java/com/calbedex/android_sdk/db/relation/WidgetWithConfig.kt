/*
 * Room result that embeds a widget row and loads its related configuration, ads configuration and
 * fonts.
 */
package com.calbedex.android_sdk.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.db.entity.Font as WidgetFontEntity

/**
 * Configuration and ads config match the widget's configurationId and adsConfigurationUrlId; fonts
 * are all rows whose widgetId equals the widget id.
 */
internal data class WidgetWithConfig(
    @Embedded
    val widget: WidgetEntity?,
    @Relation(parentColumn = "configurationId", entityColumn = "id")
    val configuration: ConfigurationEntity?,

    @Relation(parentColumn = "adsConfigurationUrlId", entityColumn = "id")
    val adsConfig: com.calbedex.android_sdk.db.entity.AdsConfigEntity?,

    @Relation(parentColumn = "id", entityColumn = "widgetId")
    val fonts: ArrayList<WidgetFontEntity>
)
