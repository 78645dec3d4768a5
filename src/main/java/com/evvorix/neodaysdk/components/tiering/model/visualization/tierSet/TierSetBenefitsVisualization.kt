/*
 * Groups the values that style a tier set's benefits display: a background colour and corner
 * radius, heading text, a text colour, and the tier status badge's colour and corner radius. Both
 * radii are plain Floats, with no unit or range check here. Gson reads and writes the class
 * through its @JsonAdapter converter.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSetBenefitsVisualizationConverter

@StabilityInferred(parameters = 1)
@JsonAdapter(TierSetBenefitsVisualizationConverter::class)
data class TierSetBenefitsVisualization(val backgroundColor: ColorStyleMode,
                                        val backgroundBorderRadius: Float,
                                        val headingText: String,
                                        val textColor: ColorStyleMode,
                                        val tierStatusBadgeColor: ColorStyleMode,
                                        val badgeBorderRadius: Float)
