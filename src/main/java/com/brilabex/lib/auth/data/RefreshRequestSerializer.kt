/*
 * Builds the JSON body for a refresh request: the client's fields are serialized through the
 * context, and grant_type and refresh_token are added.
 */
package com.brilabex.lib.auth.data

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import request.AuthRequest
import java.lang.reflect.Type

class RefreshRequestSerializer : JsonSerializer<AuthRequest.RefreshRequest> {
    override fun serialize(src: AuthRequest.RefreshRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonObject {
        val result = context.serialize(src.client).asJsonObject
            .apply {
                add("grant_type", context.serialize(src.grantType))
                // Unlike the other serializers, this token value is copied from the request, so
                // the caller's refresh token reaches the body.
                add("refresh_token", context.serialize(src.refreshToken))
            }
        return result
    }
}
