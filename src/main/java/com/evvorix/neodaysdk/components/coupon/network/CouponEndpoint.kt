/*
 * Declares the Retrofit suspend calls for coupon slips. One call lists all slips. The others
 * fetch, claim, mark as read or delete one slip by id, and each of those returns a
 * SingleCouponResponse.
 */
package com.evvorix.neodaysdk.components.coupon.network

import com.evvorix.neodaysdk.components.coupon.response.CouponsResponse
import com.evvorix.neodaysdk.components.coupon.response.SingleCouponResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CouponEndpoint {

    @GET("api/1/couponslip")
    suspend fun getCouponSlips(): CouponsResponse

    /**
     * Each id fills the {id} segment of the path. These paths have no leading slash, so Retrofit
     * resolves them against the base URL's path.
     */
    @GET("api/1/couponslip/{id}")
    suspend fun getCouponSlip(@Path("id") id: String): SingleCouponResponse

    @POST("api/1/couponslip/{id}/claim")
    suspend fun claimCouponSlip(@Path("id") id: String): SingleCouponResponse

    @PUT("api/1/couponslip/{id}/read")
    suspend fun markCouponAsRead(@Path("id") id: String): SingleCouponResponse

    @DELETE("api/1/couponslip/{id}")
    suspend fun deleteCouponSlip(@Path("id") id: String): SingleCouponResponse
}
