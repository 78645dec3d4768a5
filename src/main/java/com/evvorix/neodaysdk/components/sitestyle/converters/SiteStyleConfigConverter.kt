/*
 * Serves as the top-level entry for a site style. It takes the root JSON object and asks the Gson
 * context for its color, typography, shape and imagery sections, and each nested type is then
 * resolved by whatever Gson holds for it. All four sections are declared non-null, so a missing
 * one aborts the whole config rather than yielding a partial style.
 */
package com.evvorix.neodaysdk.components.sitestyle.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ImageryStyle
import com.evvorix.neodaysdk.components.sitestyle.model.ShapeStyle
import com.evvorix.neodaysdk.components.sitestyle.model.SiteStyleConfig
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyStyle
import java.lang.reflect.Type

internal class SiteStyleConfigConverter : JsonDeserializer<SiteStyleConfig> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SiteStyleConfig? {
        // Required because every section is read through the context.
        if (context == null) throw NullPointerException("context is null")

        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        // Sections are read in this order and the first failure propagates. Nothing after it is
        // attempted, and no SiteStyleConfig is returned.
        val color: ColorStyle = context.deserialize(jsonObject["color"], ColorStyle::class.java)
        val typography: TypographyStyle = context.deserialize(jsonObject["typography"], TypographyStyle::class.java)
        val shape: ShapeStyle = context.deserialize(jsonObject["shape"], ShapeStyle::class.java)
        // An imagery object must exist even when it carries no usable darkLogo, since only the
        // logo inside it is optional.
        val imagery: ImageryStyle = context.deserialize(jsonObject["imagery"], ImageryStyle::class.java)

        return SiteStyleConfig(
            color = color,
            typography = typography,
            shape = shape,
            imagery = imagery
        )
    }
}
