package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.TypographyStyleConverter

import kotlinx.parcelize.Parcelize

/**
 * Represents the typography styles configuration.
 *
 * This data class encapsulates the settings related to typography in a site,
 * including the default font data, advanced styling options, and specific font styles for various text elements.
 *
 * @property default Default font data.
 * @property advanced Flag indicating whether advanced typography settings are enabled.
 * @property fonts Specific font styles for different typography elements. Null if not applicable.
 */
@Keep
@Parcelize
@JsonAdapter(TypographyStyleConverter::class)
data class TypographyStyle(
    val default: TypographyFontData,
    val advanced: Boolean,
    val fonts: TypographyFontStyle?
): Parcelable
