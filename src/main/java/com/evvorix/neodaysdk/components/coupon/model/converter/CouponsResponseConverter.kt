/*
 * Unwraps a response envelope by deserialising its "result" member as CouponSlips through the
 * context and wrapping the outcome in CouponsResponse. Whatever deserializer the Gson instance
 * holds for CouponSlips decides how the inner payload is read.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.response.CouponSlips
import com.evvorix.neodaysdk.components.coupon.response.CouponsResponse
import java.lang.reflect.Type

class CouponsResponseConverter : JsonDeserializer<CouponsResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CouponsResponse? {
        if (context == null) {
            // A null context is reported as a NullPointerException here, not as the plain
            // Exception the slip converters throw.
            throw NullPointerException("context is null.")
        }
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject
            return CouponsResponse(
                context.deserialize(obj["result"], CouponSlips::class.java)
            )
        }
        // A null or JSON-null envelope yields null instead of an empty response.
        return null
    }
}
