/*
 * Builds an AccessTokenResponse from the token endpoint's JSON object by mapping its snake_case
 * keys onto the model's fields, and checks arguments as strictly as the error converter does.
 */
package com.evvorix.neodaysdk.components.authcore.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.authcore.model.AccessTokenResponse
import java.lang.reflect.Type

class AccessTokenResponseConverter : JsonDeserializer<AccessTokenResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        ctx: JsonDeserializationContext?
    ): AccessTokenResponse {
        if (json == null || ctx == null) {
            throw Exception("Unable to parse. json or context is null.")
        }

        val jsonObj = json.asJsonObject
        // Every key must be present and non-null. "expires_in" is read with asInt, so 3600 or
        // "3600" both become 3600, while text such as "soon" throws NumberFormatException.
        return AccessTokenResponse(
            tokenType = jsonObj["token_type"].asString,
            expiresIn = jsonObj["expires_in"].asInt,
            accessToken = jsonObj["access_token"].asString,
            refreshToken = jsonObj["refresh_token"].asString
        )
    }
}
