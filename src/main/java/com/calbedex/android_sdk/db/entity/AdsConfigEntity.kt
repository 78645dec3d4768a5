package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calbedex.android_sdk.shared.AdsConfigProvider

/** Ad settings of one widget. */
@Entity(tableName = "adConfigs")
internal data class AdsConfigEntity(
    @PrimaryKey val widgetId: Long,
    val provider: AdsConfigProvider?,
    val startAdsAt: Int,
    val frequency: Int,
    val maxCount: Int,
    val enabled: Boolean,
    val adLabel: String?,
    val adLabelBackground: String?,
    val adLabelColor: String?,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int,
    val adUnitPath: String?
)
