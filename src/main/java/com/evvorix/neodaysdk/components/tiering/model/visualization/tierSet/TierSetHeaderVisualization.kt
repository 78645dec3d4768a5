/*
 * Groups the two colour settings a tier set header applies to its buttons: their background fill
 * and their icon tint.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSetHeaderVisualizationConverter

/**
 * Gson reads and writes this type through the named converter instead of by reflection.
 */
@JsonAdapter(TierSetHeaderVisualizationConverter::class)
data class TierSetHeaderVisualization (
    val buttonsBackgroundColor: ColorStyleMode,
    val buttonsIconColor: ColorStyleMode
)
