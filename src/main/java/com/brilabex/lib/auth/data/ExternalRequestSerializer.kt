/*
 * Flattens an external-provider request into one JSON object that holds the client's fields and
 * grant_type from the request.
 */
package com.brilabex.lib.auth.data

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import request.AuthRequest
import java.lang.reflect.Type

class ExternalRequestSerializer : JsonSerializer<AuthRequest.ExternalRequest> {
    override fun serialize(src: AuthRequest.ExternalRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonObject {
        val result = context.serialize(src.client).asJsonObject //delegate client fields
            .apply {
                add("grant_type", context.serialize(src.grantType))
                // access_token, authorization_code and id_token are each set to JSON null, since
                // serializing null through the context yields JsonNull; these values are not read
                // from src.
                add("access_token", context.serialize(null))
                add("authorization_code", context.serialize(null))
                add("id_token", context.serialize(null))
            }
        return result
    }
}
