/*
 * Holds the colours and heading text for a tier modal: its background, the heading text and its
 * colour, and the close button's background and icon colours.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierModalBackgroundVisualizationConverter

/**
 * Gson reads and writes this class through the named converter, not by reflecting over its fields.
 */
@StabilityInferred(parameters = 1)
@JsonAdapter(TierModalBackgroundVisualizationConverter::class)
data class TierModalBackgroundVisualization(val backgroundColor: ColorStyleMode,
                                            val modalHeadingText: String,
                                            val modalHeadingTextColor: ColorStyleMode,
                                            val closeButtonBackgroundColor: ColorStyleMode,
                                            val closeButtonIconColor: ColorStyleMode)
