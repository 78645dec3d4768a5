/*
 * Turns a device request into one flat JSON object: the client's fields serialized through the
 * context, plus grant_type taken from the request.
 */
package com.brilabex.lib.auth.data

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import request.AuthRequest
import java.lang.reflect.Type

class DeviceRequestSerializer : JsonSerializer<AuthRequest.DeviceRequest> {
    override fun serialize(src: AuthRequest.DeviceRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonObject {
        // asJsonObject requires the client to serialize to a JSON object, and throws for any other
        // element.
        val result = context.serialize(src.client).asJsonObject
            .apply {
                add("grant_type", context.serialize(src.grantType))
            }
        return result
    }
}
