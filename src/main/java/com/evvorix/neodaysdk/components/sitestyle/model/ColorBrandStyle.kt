/*
 * Bundles five brand color slots, each a ColorValueStyle, into one parcelable value.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.ColorBrandStyleConverter

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonAdapter(ColorBrandStyleConverter::class)
data class ColorBrandStyle(
    val primary: ColorValueStyle,
    val secondary: ColorValueStyle,
    val tertiary: ColorValueStyle,
    val accentA: ColorValueStyle,
    val accentB: ColorValueStyle
) : Parcelable
