/*
 * Request body carrying a customer's date of birth as a nullable string.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatchCustomerBirthdayRequest(
    val dateOfBirthStr: String?,
)
