/*
 * Carries the colours of a tier set pagination strip: its background, plus separate colours for
 * the active dot and the inactive dots.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSetPaginationVisualizationConverter

/**
 * Gson handles this type only through the named converter.
 */
@JsonAdapter(TierSetPaginationVisualizationConverter::class)
data class TierSetPaginationVisualization(
    val backgroundColor: ColorStyleMode,
    val activeDotColor: ColorStyleMode,
    val inactiveDotColor: ColorStyleMode
)
