/*
 * Gson deserializer that turns a JSON object into a UserAvatar. It hands the media field back to
 * the context, so MediaType's own registered handling applies.
 */
package com.evvorix.neodaysdk.components.useravatar.model.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.useravatar.model.UserAvatar
import java.lang.reflect.Type

class UserAvatarConverter : JsonDeserializer<UserAvatar?> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): UserAvatar? {
        if (context == null) {
            throw NullPointerException("context is null.")
        }
        // A missing or JSON null element yields a null avatar, not an error.
        if (element == null || element is JsonNull) {
            return null
        }
        // asJsonObject throws for a primitive or array, and an absent media key gives null media.
        val jsonObject = element.asJsonObject
        val media = context.deserialize<MediaType>(jsonObject["media"], MediaType::class.java)
        return UserAvatar(media)
    }
}
