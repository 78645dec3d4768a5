package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierItemProgressBarColorConverter

/**
 * Parse for progress bar color visualization
 */

@JsonAdapter(TierItemProgressBarColorConverter::class)
data class TierItemProgressBarColor(
    val barBackgroundColor: ColorStyleMode,
    val progressColor: ColorStyleMode,
    val pendingColor: ColorStyleMode,
    val progressBarTextColor: ColorStyleMode
)
