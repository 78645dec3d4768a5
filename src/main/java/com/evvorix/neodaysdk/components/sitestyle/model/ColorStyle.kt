/*
 * Nests the brand, utility and grey-scale palettes into the full color set of a site style.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.ColorStyleConverter

import kotlinx.parcelize.Parcelize

/**
 * Each nested palette type also names its own Gson converter.
 */
@Keep
@Parcelize
@JsonAdapter(ColorStyleConverter::class)
data class ColorStyle(
    val brand: ColorBrandStyle,
    val utility: ColorUtilityStyle,
    val greyScale: ColorGreyScaleStyle
) : Parcelable
