/*
 * Holds a token grant (type, expiry, access and refresh tokens); Gson parses it through the
 * attached converter, and SerializedName maps the snake_case JSON keys.
 */
package com.evvorix.neodaysdk.components.authcore.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.authcore.model.converter.AccessTokenResponseConverter

@JsonAdapter(AccessTokenResponseConverter::class)
data class AccessTokenResponse(
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
