/*
 * Wraps one coupon slip under result. It is the return type of every single-slip endpoint call and
 * is parsed by its own converter.
 */
package com.evvorix.neodaysdk.components.coupon.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.SingleCouponResponseConverter

@JsonAdapter(SingleCouponResponseConverter::class)
class SingleCouponResponse(
    val result: CouponSlip
)
