/*
 * Result of creating a user: a continue_from value and a verification nonce, both declared as
 * non-null strings, with JSON handled by its converter.
 */
package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRCreateUserResponseConverter

@JsonAdapter(UPRCreateUserResponseConverter::class)
data class UPRCreateUserResponse (
    @SerializedName("continue_from") val continueFrom: String,
    @SerializedName("verification_nonce") val verificationNonce: String
)
