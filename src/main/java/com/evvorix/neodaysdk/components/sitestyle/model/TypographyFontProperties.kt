package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.TypographyFontPropertiesConverter

import kotlinx.parcelize.Parcelize

/**
 * Represents the extended properties of a font.
 *
 * This class is used to define the detailed properties of a font,
 * such as its name, family, style, weight.
 *
 * @property name Name of the font property.
 * @property fontFamilyName Family name of the font.
 * @property fontName Name of the font.
 * @property style Style of the font.
 * @property weight Weight of the font.
 */
@Keep
@Parcelize
@JsonAdapter(TypographyFontPropertiesConverter::class)
data class TypographyFontProperties(
    val name: String? = null,
    val fontFamilyName: String,
    val fontName: String? = null,
    val style: String? = null,
    val weight: TypographyStyleMode.TypographyWeight? = null
) : Parcelable
