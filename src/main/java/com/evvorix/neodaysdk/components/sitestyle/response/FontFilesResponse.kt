/*
 * Wraps the list of font files returned by the font-files call.
 */
package com.evvorix.neodaysdk.components.sitestyle.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.FontFilesResponseConverter
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontData

/**
 * Gson parses this type only through FontFilesResponseConverter.
 */
@JsonAdapter(FontFilesResponseConverter::class)
data class FontFilesResponse(
    val fontFiles: List<TypographyFontData>
)
