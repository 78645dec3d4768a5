/*
 * Builds the JSON body for a Facebook request by serializing the client through the context and
 * adding grant_type to the same object.
 */
package com.brilabex.lib.auth.data

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import request.AuthRequest
import java.lang.reflect.Type

class FacebookRequestSerializer : JsonSerializer<AuthRequest.FacebookRequest> {
    override fun serialize(src: AuthRequest.FacebookRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonObject {
        val result = context.serialize(src.client).asJsonObject //delegate client fields
            .apply {
                add("grant_type", context.serialize(src.grantType))
                // access_token is written as JSON null here; add replaces any same-named member
                // the client serialization produced.
                add("access_token", context.serialize(null))
            }
        return result
    }
}
