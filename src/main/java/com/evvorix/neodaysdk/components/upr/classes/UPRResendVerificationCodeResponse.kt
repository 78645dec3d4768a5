package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRResendVerificationCodeResponseConverter

/**
 * The UPRResendVerificationCodeResponse is the data class for the response from the resendVerificationCode call from the UPR API
 * @constructor Creates a new UPRResendVerificationCodeResponse from the given parameters
 */
@JsonAdapter(UPRResendVerificationCodeResponseConverter::class)
data class UPRResendVerificationCodeResponse (
        /** if the resendVerificationCode was successful */
        val success: Boolean,

        /** the updated verification nonce */
        @SerializedName("verification_nonce")
        val verificationNonce: String
)
