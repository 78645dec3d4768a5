/*
 * Describes an image with a rounded, stroked border: the media, its corner radius, and the
 * stroke's width and color mode.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierSetItemImageConverter

/**
 * Gson hands every read and write of this type to the named converter.
 */
@JsonAdapter(TierSetItemImageConverter::class)
data class TierSetItemImage(
        val image : MediaType,
        val borderRadius: Int,
        val strokeWidth: Int,
        val strokeColor: ColorStyleMode,
)
