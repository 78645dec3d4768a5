/*
 * Builds one flat JSON object for a Brilabex request: the client's fields are serialized through
 * the Gson context, then grant_type is added from the request.
 */
package com.brilabex.lib.auth.data

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import request.AuthRequest
import java.lang.reflect.Type

class BrilabexRequestSerializer : JsonSerializer<AuthRequest.BrilabexRequest> {
    override fun serialize(src: AuthRequest.BrilabexRequest, typeOfSrc: Type?, context: JsonSerializationContext): JsonObject {
        val result = context.serialize(src.client).asJsonObject
            .apply {
                add("grant_type", context.serialize(src.grantType))
                // username and password are set to JSON null whatever the request holds, because
                // serializing null through the context yields JsonNull.
                add("username", context.serialize(null))
                add("password", context.serialize(null))
            }
        return result
    }
}
