package com.evvorix.neodaysdk.components.coupon

/**
 * Optional image config for the Coupon component.
 */

data class CouponConfig (
    val placeholderImage: Int? = null,
    val noDataImage: Int? = null,
    val errorImage: Int? = null
)
