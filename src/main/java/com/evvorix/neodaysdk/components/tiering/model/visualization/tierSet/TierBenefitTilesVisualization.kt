/*
 * Holds the styling for benefit tiles: a background color and a text color as ColorStyleMode
 * values, plus a corner radius stored as a Float.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierBenefitTilesVisualizationConverter

/**
 * Gson hands this type to TierBenefitTilesVisualizationConverter. Its tileBorderRadius is a Float,
 * while TierInstructionTileBackground keeps its radius as an Int.
 */
@JsonAdapter(TierBenefitTilesVisualizationConverter::class)
data class TierBenefitTilesVisualization(
    val tileBackgroundColor: ColorStyleMode,
    val tileBorderRadius: Float,
    val tileTextColor: ColorStyleMode
)
