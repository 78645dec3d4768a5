/*
 * One sub-instruction under a tier requirement, with its text, a flag for showing a button and an
 * optional deep link.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierItemSubInstructionConverter

/**
 * Nothing here ties isButtonShown to deeplink, so the button flag can be true while the link is
 * null.
 */
@JsonAdapter(TierItemSubInstructionConverter::class)
data class TierItemSubInstruction(
    @SerializedName("instruction_text")
    val instructionText: String,
    @SerializedName("show_button")
    val isButtonShown: Boolean,
    val deeplink: DeepLink?
)
