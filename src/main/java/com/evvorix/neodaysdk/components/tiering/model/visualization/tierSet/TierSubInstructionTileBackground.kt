/*
 * Gives a tier sub-instruction tile a background colour and an integer border radius for rounding
 * that background's corners.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSubInstructionTileBackgroundConverter

/**
 * Gson parses this type through the named converter.
 */
@JsonAdapter(TierSubInstructionTileBackgroundConverter::class)
data class TierSubInstructionTileBackground(
    val backgroundColor: ColorStyleMode,
    val backgroundBorderRadius: Int
)
