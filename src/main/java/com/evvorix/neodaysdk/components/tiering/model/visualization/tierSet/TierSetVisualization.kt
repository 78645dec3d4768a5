/*
 * Top-level styling for a tier set that bundles instruction styling, app layout and warning
 * styling into one object.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSetVisualizationConverter

/**
 * Gson uses this converter, not reflection, for the whole type.
 */
@JsonAdapter(TierSetVisualizationConverter::class)
data class TierSetVisualization (
    val instructionStyling: TierInstructionStyling,

    @SerializedName("appLayout")
    val tierAppLayout: TierAppLayout,

    val warningStyling: TierWarningStyling
)
