/*
 * Reads a JSON user-creation answer into UPRCreateUserResponse, taking the strings under
 * continue_from and verification_nonce.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.upr.classes.UPRCreateUserResponse
import java.lang.reflect.Type

internal class UPRCreateUserResponseConverter : JsonDeserializer<UPRCreateUserResponse> {
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext
        ): UPRCreateUserResponse? {
            if (element == null || element is JsonNull) {
                return null
            }
            val asJsonObject = element.asJsonObject

            // Both keys are required: a missing key makes get return null and the asString call
            // then throws, so no partial response is ever built.
            return UPRCreateUserResponse(
                continueFrom = asJsonObject.get("continue_from").asString,
                verificationNonce = asJsonObject.get("verification_nonce").asString
            )
        }
    }
