/*
 * Reads a list payload made of a "serverDateTime" plus a "couponSlips" array. The context turns
 * each array element into a CouponSlipModel, keeping array order. Any returned CouponSlips has a
 * non-null list: an empty array gives an empty list, while a missing, null or non-array value
 * throws. Null input returns null.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.CouponSlipModel
import com.evvorix.neodaysdk.components.coupon.response.CouponSlips
import java.lang.reflect.Type
import java.util.ArrayList
import org.joda.time.DateTime

class CouponSlipsConverter : JsonDeserializer<CouponSlips> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CouponSlips? {
        if (context == null) {
            throw Exception("Unable to parse CouponSlips. context is null.")
        }
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject

            // An absent or null timestamp throws before the list is examined.
            val serverDateTime = context.deserialize<DateTime>(
                obj.get("serverDateTime"),
                DateTime::class.java
            ) ?: throw Exception("Unable to parse CouponSlips. serverDateTime is null.")

            val couponSlips = obj.get("couponSlips")
            // The list stays null unless an array is found, and the check below treats that null
            // as the failure signal.
            var couponSlipModelsList: ArrayList<CouponSlipModel>? = null
            // A missing key makes couponSlips a Kotlin null rather than JsonNull. It then fails
            // both this test and the array test, ending at the same exception as an explicit null.
            if (couponSlips is JsonNull) {
                // Nothing to do here. List will be null.
            } else {
                if (couponSlips is JsonArray) {
                    // For example, [a, b, c] yields three models with a at index 0, and [] yields
                    // an empty list that still passes the null check.
                    couponSlipModelsList = arrayListOf()
                    val arrObj = couponSlips.asJsonArray
                    (0 until arrObj.size()).forEach {
                        couponSlipModelsList.add(
                            context.deserialize(
                                arrObj[it],
                                CouponSlipModel::class.java
                            )
                        )
                    }
                }
            }
            if (couponSlipModelsList == null) {
                throw Exception("Unable to parse CouponSlips. couponSlips is null.")
            }
            return CouponSlips(serverDateTime, couponSlipModelsList)
        } else {
            return null
        }
    }
}
