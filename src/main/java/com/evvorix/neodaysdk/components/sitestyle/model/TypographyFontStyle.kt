package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.TypographyFontStyleConverter

import kotlinx.parcelize.Parcelize

/**
 * Represents the font style for different typography elements.
 *
 * This class is used to define the style for various typography elements like headings, paragraphs, etc.
 * Each property corresponds to a specific typography element and holds its respective font style.
 *
 * @property h1 Font style for heading level 1.
 * @property h2 Font style for heading level 2.
 * @property h3 Font style for heading level 3.
 * @property h4 Font style for heading level 4.
 * @property h5 Font style for heading level 5.
 * @property h6 Font style for heading level 6.
 * @property paragraph Font style for normal text in a document.
 * @property small Font style for small text or captions.
 */
@Keep
@Parcelize
@JsonAdapter(TypographyFontStyleConverter::class)
data class TypographyFontStyle(
    val h1: TypographyFontData,
    val h2: TypographyFontData,
    val h3: TypographyFontData,
    val h4: TypographyFontData,
    val h5: TypographyFontData,
    val h6: TypographyFontData,
    val paragraph: TypographyFontData,
    val small: TypographyFontData,
): Parcelable
