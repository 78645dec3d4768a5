/*
 * Carries three ColorStyleMode colors for instruction content: the icon's background, the icon
 * itself and the instruction text.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierInstructionStylingBackgroundConverter

/**
 * Gson builds this type through TierInstructionStylingBackgroundConverter instead of by
 * reflection. TierInstructionStyling nests it as instructionStyling.
 */
@JsonAdapter(TierInstructionStylingBackgroundConverter::class)
data class TierInstructionStylingBackground(
    val iconBackgroundColor: ColorStyleMode,
    val iconColor: ColorStyleMode,
    val instructionTextColor: ColorStyleMode
)
