/*
 * Wraps one color as its hex text, the leaf type of the brand, utility and grey-scale palettes.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.ColorValueStyleConverter

import kotlinx.parcelize.Parcelize

/**
 * The string is stored as given, and nothing here checks its format.
 */
@Keep
@Parcelize
@JsonAdapter(ColorValueStyleConverter::class)
data class ColorValueStyle(val hex: String) : Parcelable
