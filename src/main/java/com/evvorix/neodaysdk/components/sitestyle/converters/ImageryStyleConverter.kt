/*
 * Converts the darkLogo string of a JSON object into an Android Uri inside ImageryStyle. The logo
 * is left null when the value is absent or blank.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ImageryStyle
import java.lang.reflect.Type

internal class ImageryStyleConverter : JsonDeserializer<ImageryStyle> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ImageryStyle? {
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        val rawDarkLogo: String? = context.deserialize(jsonObject["darkLogo"], String::class.java)

        // Blank strings such as "" or "   " are treated like a missing key. Uri.parse does not
        // check the format, so any non-blank text becomes a Uri.
        val darkLogo: Uri? = if (rawDarkLogo != null && rawDarkLogo.isNotBlank()) {
            Uri.parse(rawDarkLogo)
        } else {
            null
        }

        return ImageryStyle(
            darkLogo = darkLogo
        )
    }
}
