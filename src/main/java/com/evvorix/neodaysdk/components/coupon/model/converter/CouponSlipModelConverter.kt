/*
 * Maps a coupon slip JSON object onto CouponSlipModel field by field. It reads the eight scalar
 * keys directly and passes "ticket" to the context, so Ticket's own deserialization runs for the
 * nested object. A null or JSON-null input returns null.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.CouponSlipModel
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.Ticket
import java.lang.reflect.Type

class CouponSlipModelConverter : JsonDeserializer<CouponSlipModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CouponSlipModel? {
        if (context == null) {
            throw Exception("Unable to parse CouponSlipModel. context is null.")
        }
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject

            // Each scalar key must exist with a non-null value. asBoolean on a string is true only
            // for "true" in any case, so "isRead": "yes" reads as false.
            return CouponSlipModel(
                id = obj["id"].asString,
                couponId = obj["couponId"].asString,
                userId = obj["userId"].asString,
                title = obj["title"].asString,
                description = obj["description"].asString,
                imageUrl = obj["imageUrl"].asString,
                isRead = obj["isRead"].asBoolean,
                isDeleted = obj["isDeleted"].asBoolean,
                ticket = context.deserialize(obj["ticket"], Ticket::class.java)
            )
        } else {
            // Null comes back for a JSON null, which lets list and wrapper converters see a
            // missing slip without an exception from here.
            return null
        }
    }
}
