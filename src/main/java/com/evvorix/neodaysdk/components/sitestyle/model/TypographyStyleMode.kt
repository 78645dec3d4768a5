package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable
import androidx.compose.ui.text.font.FontWeight
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.TypographyFontWeightConverter
import kotlinx.parcelize.Parcelize

/**
 * A text style of the site style: font file name, tag (size slot) and weight; fontSize overrides
 * the tag's size when set.
 */
@Parcelize
data class TypographyStyleMode(
    val fontName: String,
    val fontTag: TypographyFontTag,
    val weight: TypographyWeight?,
    val fontSize: Float? = null,
) : Parcelable {

    enum class TypographyFontTag { H1, H2, H3, H4, H5, H6, PARAGRAPH, SMALL }

    @JsonAdapter(TypographyFontWeightConverter::class)
    enum class TypographyWeight(private val fontWeightName: String, private val fontWeight: FontWeight) {
        EXTRA_LIGHT("ExtraLight", FontWeight.ExtraLight),
        REGULAR("Regular", FontWeight.Normal),
        BOLD("Bold", FontWeight.Bold);

        fun toFontWeightName(): String = fontWeightName
        fun toFontWeight(): FontWeight = fontWeight
    }
}
