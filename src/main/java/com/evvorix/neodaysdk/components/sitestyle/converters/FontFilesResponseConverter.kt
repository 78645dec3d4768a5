/*
 * Reads the fontFiles array of a JSON object into a FontFilesResponse, letting the Gson context
 * deserialize each element as TypographyFontData.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontData
import com.evvorix.neodaysdk.components.sitestyle.response.FontFilesResponse
import java.lang.reflect.Type

internal class FontFilesResponseConverter : JsonDeserializer<FontFilesResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FontFilesResponse? {
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject
        // The anonymous TypeToken subclass keeps the list's element type, which erasure would
        // otherwise lose. Gson then builds TypographyFontData elements instead of generic maps.
        val fontFilesType = object : TypeToken<List<TypographyFontData>>() {}.type
        // An empty array gives an empty list. A missing fontFiles key comes back as null and is
        // rejected by the non-null declared type.
        val fontFiles: List<TypographyFontData> = context.deserialize(jsonObject["fontFiles"], fontFilesType)

        return FontFilesResponse(fontFiles = fontFiles)
    }
}
