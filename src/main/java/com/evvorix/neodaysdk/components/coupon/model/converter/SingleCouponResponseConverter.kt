/*
 * Unwraps a single-coupon envelope by deserialising its "result" member as CouponSlip through the
 * context and wrapping the outcome in SingleCouponResponse. The CouponSlip deserializer registered
 * with Gson does the inner parsing.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.response.CouponSlip
import com.evvorix.neodaysdk.components.coupon.response.SingleCouponResponse
import java.lang.reflect.Type

class SingleCouponResponseConverter : JsonDeserializer<SingleCouponResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SingleCouponResponse? {
        if (context == null) {
            // A null context throws NullPointerException, matching the list envelope converter.
            throw NullPointerException("context is null.")
        }
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject
            return SingleCouponResponse(
                context.deserialize(obj["result"], CouponSlip::class.java)
            )
        }
        // A null or JSON-null envelope yields null.
        return null
    }
}
