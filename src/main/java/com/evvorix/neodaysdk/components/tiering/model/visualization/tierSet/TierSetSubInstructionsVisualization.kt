/*
 * Describes the box behind a tier set's sub-instructions by pairing a background colour with an
 * integer border radius for its corners.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSetSubInstructionsVisualizationConverter

/**
 * Gson delegates parsing of this type to the named converter.
 */
@JsonAdapter(TierSetSubInstructionsVisualizationConverter::class)
data class TierSetSubInstructionsVisualization(
    val backgroundColor: ColorStyleMode,
    val backgroundBorderRadius: Int
)
