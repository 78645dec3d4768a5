/*
 * Builds a StackBlockImage from a JSON object. block_image_id, media_id, url and type are read as
 * strings through ContextDeserializer, and the raw type string is then looked up in
 * StackBlockImageType.types. A null element or null context gives null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.ContextDeserializer
import stackimage.StackBlockImageType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.stack.model.StackBlockImage
import java.lang.reflect.Type

class StackBlockImageModelConverter : JsonDeserializer<StackBlockImage?> {
    public override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackBlockImage? {
        if (json == null || context == null) return null

        val jsonObject = json.asJsonObject

        // type is kept as a plain string first so that a null can be tested before the lookup.
        val type = ContextDeserializer.deserialize(
            context,
            jsonObject.get("type"),
            String::class.java
        )

        // Only a non-null type string is looked up in StackBlockImageType.types. A null type
        // leaves the image's type null without touching the lookup.
        return StackBlockImage(
            id = ContextDeserializer.deserialize(
                context,
                jsonObject.get("block_image_id"),
                String::class.java
            ),
            mediaID = ContextDeserializer.deserialize(
                context,
                jsonObject.get("media_id"),
                String::class.java
            ),
            url = ContextDeserializer.deserialize(
                context,
                jsonObject.get("url"),
                String::class.java
            ),
            type = (if (type == null) null else StackBlockImageType.types[type])
        )
    }
}
