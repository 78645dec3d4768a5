/*
 * Holds an optional progress unit label and the color used for a tier item's progress text.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierItemProgressTextConverter

/**
 * Gson decodes this type through the named converter instead of by reflection, and progressUnit
 * falls back to null when a caller omits it.
 */
@JsonAdapter(TierItemProgressTextConverter::class)
data class TierItemProgressText(
    val progressUnit: String? = null,
    @SerializedName("textColor")
    val progressTextColor: ColorStyleMode
)
