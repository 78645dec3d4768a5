/*
 * Holds the four status colors of a site style: good, caution, alert and info.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.ColorUtilityStyleConverter

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the four fields to a Parcel in declaration order, and Gson uses
 * ColorUtilityStyleConverter instead of reflection.
 */
@Keep
@Parcelize
@JsonAdapter(ColorUtilityStyleConverter::class)
data class ColorUtilityStyle(
    val good: ColorValueStyle,
    val caution: ColorValueStyle,
    val alert: ColorValueStyle,
    val info: ColorValueStyle
) : Parcelable
