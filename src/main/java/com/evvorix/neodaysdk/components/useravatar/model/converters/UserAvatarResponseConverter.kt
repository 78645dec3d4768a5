/*
 * Gson deserializer for the avatar endpoint's response object. It unwraps the avatar key and
 * leaves the parsing of its contents to UserAvatarConverter.
 */
package com.evvorix.neodaysdk.components.useravatar.model.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.useravatar.model.UserAvatar
import com.evvorix.neodaysdk.components.useravatar.model.UserAvatarResponse
import java.lang.reflect.Type

class UserAvatarResponseConverter : JsonDeserializer<UserAvatarResponse?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): UserAvatarResponse? {
        // The nested avatar needs the context, so a missing context fails at once.
        if (context == null) {
            throw NullPointerException("context is null.")
        }
        if (element == null || element is JsonNull) {
            return null
        }

        val jsonObject = element.asJsonObject
        // Going back through the context makes UserAvatar's JsonAdapter run, and an absent or null
        // avatar key leaves avatar null.
        return UserAvatarResponse(
            avatar = context.deserialize(jsonObject["avatar"], UserAvatar::class.java)
        )
    }
}
