/*
 * A Moshi-serialized body with a language and an e-mail, both required strings.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativePasswordResetInitDto(
    val language: String,
    val email: String,
)
