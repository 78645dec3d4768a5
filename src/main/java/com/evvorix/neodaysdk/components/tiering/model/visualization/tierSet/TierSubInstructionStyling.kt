/*
 * Holds three colours for a tier sub-instruction: one for its text, one for the background behind
 * its icon and one for the icon itself.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSubInstructionStylingConverter

/**
 * Gson builds instances of this type through the named converter.
 */
@JsonAdapter(TierSubInstructionStylingConverter::class)
data class TierSubInstructionStyling(
    val subInstructionTextColor: ColorStyleMode,
    val iconBackgroundColor: ColorStyleMode,
    val iconColor: ColorStyleMode
)
