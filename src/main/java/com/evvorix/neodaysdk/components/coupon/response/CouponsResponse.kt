/*
 * Wraps the coupon slip list under result for the list endpoint. CouponsResponseConverter controls
 * how it is parsed.
 */
package com.evvorix.neodaysdk.components.coupon.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.CouponsResponseConverter

@JsonAdapter(CouponsResponseConverter::class)
data class CouponsResponse(
    val result: CouponSlips
)
