/*
 * Describes the page background of a tier set view: a static background image, a page background
 * colour, and the isImageDynamic flag, which is annotated with the JSON name
 * dynamicBackgroundImage. TierSet reaches this object through
 * visualisation.tierAppLayout.background, and Gson maps it through the converter named in
 * @JsonAdapter.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierSetBackgroundVisualizationConverter

@StabilityInferred(parameters = 1)
@JsonAdapter(TierSetBackgroundVisualizationConverter::class)
data class TierSetBackgroundVisualization(@SerializedName("dynamicBackgroundImage")
                                          val isImageDynamic: Boolean,
                                          val staticBackgroundImage: MediaType,
                                          val pageBackgroundColor: ColorStyleMode)
