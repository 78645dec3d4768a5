/*
 * Gson deserializer that builds a URL icon from a JSON string and never returns null.
 */
package com.evvorix.neodaysdk.components.usersettings.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UserSettingsURLIconAdapter : JsonDeserializer<UserSettingsItemIcon?> {

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): UserSettingsItemIcon {
        // A value that cannot be read as a string throws here, so the trace is printed and the
        // icon falls back to an empty url.
        val url = try {
            json.asString
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return UserSettingsURLIcon(url)
    }
}
