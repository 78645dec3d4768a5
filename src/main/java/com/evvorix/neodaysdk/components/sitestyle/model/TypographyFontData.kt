/*
 * Describes a font file and its properties, and builds a local filename from the family, weight
 * and extension.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.TypographyFontDataConverter
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonAdapter(TypographyFontDataConverter::class)
data class TypographyFontData(
    val id: String? = null,
    val name: String? = null,
    val format: String? = null,
    val url: String? = null,
    val properties: TypographyFontProperties
) : Parcelable {
    @Throws(NullPointerException::class)
    fun makeFormattedFilename(): String {
        // Splitting always yields at least one piece, so this throws only when name is null, and a
        // dotless name becomes the whole extension.
        val extension =
            this.name?.split(".")?.lastOrNull() ?: throw NullPointerException("Unable to extract font file extension.")

        // A name "a.ttf" with family "Sans" yields "Sans_", then the weight name, then ".ttf". A
        // null weight or weight name throws instead.
        return properties.fontFamilyName +
                "_" +
                (properties.weight?.toFontWeightName()
                    ?: throw NullPointerException("Unable to extract font weight")) +
                "." +
                extension
    }
}
