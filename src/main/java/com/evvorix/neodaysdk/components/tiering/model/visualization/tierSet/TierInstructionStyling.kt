/*
 * Nests five styling sections for instruction content into one value: the modal background, the
 * instruction tile and its styling, and the sub-instruction tile and its styling.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierInstructionStylingConverter

/**
 * Gson reads this type through TierInstructionStylingConverter. The nested
 * TierInstructionTileBackground and TierInstructionStylingBackground each name their own converter
 * as well.
 */
@JsonAdapter(TierInstructionStylingConverter::class)
data class TierInstructionStyling(
    val modalStyling: TierModalBackgroundVisualization,
    val instructionTileBackground:TierInstructionTileBackground,
    val instructionStyling: TierInstructionStylingBackground,
    val subInstructionTileBackground: TierSetSubInstructionsVisualization,
    val subInstructionStyling: TierSubInstructionStyling
)
