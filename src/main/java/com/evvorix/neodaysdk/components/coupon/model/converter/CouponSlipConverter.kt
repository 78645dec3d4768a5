/*
 * Reads an object holding a "serverDateTime" and a single "couponSlip", handing both to the
 * deserialization context. The Gson instance's DateTime handling and CouponSlipModel's annotated
 * converter therefore do the field-level work. Null input gives null, while a present object
 * missing either part throws.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.CouponSlipModel
import com.evvorix.neodaysdk.components.coupon.response.CouponSlip
import java.lang.reflect.Type
import org.joda.time.DateTime

class CouponSlipConverter : JsonDeserializer<CouponSlip> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CouponSlip? {
        if (context == null) {
            throw Exception("Unable to parse CouponSlip. context is null.")
        }
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject

            // context.deserialize yields null for an absent or JSON-null key, and the elvis turns
            // that into an exception, so a returned CouponSlip always carries both parts.
            val serverDateTime = context.deserialize<DateTime>(
                obj.get("serverDateTime"),
                DateTime::class.java
            ) ?: throw Exception("Unable to parse CouponSlip. serverDateTime is null.")

            val couponSlip = context.deserialize<CouponSlipModel>(
                obj.get("couponSlip"),
                CouponSlipModel::class.java
            ) ?: throw Exception("Unable to parse CouponSlip. couponSlip is null.")

            return CouponSlip(serverDateTime, couponSlip)
        } else {
            // Returning null here lets an absent slip surface as a null value rather than as an
            // error.
            return null
        }
    }
}
