/*
 * Carries the black, grey and white tones of a site style as one parcelable value that maps to and
 * from JSON.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.ColorGreyScaleStyleConverter

import kotlinx.parcelize.Parcelize

/**
 * All three tones are non-null constructor parameters, and Gson goes through
 * ColorGreyScaleStyleConverter.
 */
@Keep
@Parcelize
@JsonAdapter(ColorGreyScaleStyleConverter::class)
data class ColorGreyScaleStyle(
    val black: ColorValueStyle,
    val grey: ColorValueStyle,
    val white: ColorValueStyle
) : Parcelable
