/*
 * Reads a resend-verification-code answer into UPRResendVerificationCodeResponse, with success
 * taken as a boolean and verification_nonce as a string.
 */
package com.evvorix.neodaysdk.components.upr.classes.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.upr.classes.UPRResendVerificationCodeResponse
import java.lang.reflect.Type

internal class UPRResendVerificationCodeResponseConverter : JsonDeserializer<UPRResendVerificationCodeResponse> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext
    ): UPRResendVerificationCodeResponse? {
        if (element == null || element is JsonNull) {
            return null
        }
        val asJsonObject = element.asJsonObject

        // A missing or JSON-null value for either key throws instead of producing a default, so
        // success is never silently false.
        return UPRResendVerificationCodeResponse(
            success = asJsonObject.get("success").asBoolean,
            verificationNonce = asJsonObject.get("verification_nonce").asString
        )
    }
}
