/*
 * Pairs one coupon slip model with the server's date-time. Gson builds it through
 * CouponSlipConverter, not by matching field names.
 */
package com.evvorix.neodaysdk.components.coupon.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.CouponSlipModel
import com.evvorix.neodaysdk.components.coupon.model.converter.CouponSlipConverter
import org.joda.time.DateTime

@JsonAdapter(CouponSlipConverter::class)
data class CouponSlip(
    val serverDateTime: DateTime,
    val couponSlip: CouponSlipModel
)
