/*
 * Describes an instruction tile's background with one ColorStyleMode color and a corner radius
 * held as a whole Int.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierInstructionTileBackgroundConverter

/**
 * Gson uses TierInstructionTileBackgroundConverter for this type. TierInstructionStyling holds it
 * as instructionTileBackground.
 */
@JsonAdapter(TierInstructionTileBackgroundConverter::class)
data class TierInstructionTileBackground(
    val backgroundColor: ColorStyleMode,
    val borderRadius: Int
)
