/*
 * Turns a token error JSON object into an AccessTokenError by reading "error", "error_description"
 * and "message" as strings.
 */
package com.evvorix.neodaysdk.components.authcore.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.authcore.model.AccessTokenError
import java.lang.reflect.Type

class AccessTokenErrorConverter : JsonDeserializer<AccessTokenError> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        ctx: JsonDeserializationContext?
    ): AccessTokenError {
        // Parsing stops with a plain Exception when either argument is null, instead of returning
        // a partial object.
        if (json == null || ctx == null) {
            throw Exception("Unable to parse. json or context is null.")
        }

        val jsonObj = json.asJsonObject
        // All three keys are required. A missing key gives a null lookup, and a JSON null value
        // throws from asString.
        return AccessTokenError(
            error = jsonObj["error"].asString,
            errorDescription = jsonObj["error_description"].asString,
            message = jsonObj["message"].asString
        )
    }
}
