/*
 * Holds the optional icon, colors, border width and button corner radius used to style a tier
 * warning. Gson hands its JSON handling to the converter named in the annotation.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierWarningStylingConverter

@JsonAdapter(TierWarningStylingConverter::class)
data class TierWarningStyling(
    val icon: MediaType?,
    val iconColor: ColorStyleMode,
    val buttonTextColor: ColorStyleMode,
    val buttonBackgroundColor: ColorStyleMode,
    val buttonBorderRadius: Int,
    val borderColor: ColorStyleMode,
    val borderWidth: Int,
)
