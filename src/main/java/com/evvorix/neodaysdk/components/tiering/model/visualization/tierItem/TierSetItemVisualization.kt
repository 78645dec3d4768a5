/*
 * Bundles the visual settings for rendering one tier item: a background image, several nested
 * badge and progress styles, a benefit color mode, and a single corner radius for the tier badges.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierSetItemVisualizationConverter

/**
 * Gson routes all conversion of this type through the named converter rather than its default
 * reflection-based mapping.
 */
@JsonAdapter(TierSetItemVisualizationConverter::class)
data class TierSetItemVisualization(
        @SerializedName("background") val backgroundImage : TierSetItemImage,
        val statusBadge : TierItemStatusBadge,
        @SerializedName("nameAndIconBadge") val tierNameAndIconBadge : TierItemNameAndIconBadge,
        val tierProgressText : TierItemProgressText,
        val progressBarColor : TierItemProgressBarColor,
        val benefitColor : ColorStyleMode,
        val tierBadgesBorderBorderRadius: Int
)
