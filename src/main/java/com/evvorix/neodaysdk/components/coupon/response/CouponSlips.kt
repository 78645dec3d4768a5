/*
 * Holds a list of coupon slip models with the server's date-time. Gson parses it with
 * CouponSlipsConverter instead of mapping fields by name.
 */
package com.evvorix.neodaysdk.components.coupon.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.CouponSlipModel
import com.evvorix.neodaysdk.components.coupon.model.converter.CouponSlipsConverter
import org.joda.time.DateTime

@JsonAdapter(CouponSlipsConverter::class)
data class CouponSlips(
    val serverDateTime: DateTime,
    val couponSlips: ArrayList<CouponSlipModel>
)
