/*
 * A named property of a data field whose value sits under the data_field_property_value key, with
 * JSON handled by its converter.
 */
package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRDataFieldPropertyConverter

@JsonAdapter(UPRDataFieldPropertyConverter::class)
data class UPRDataFieldProperty(
    val id: String,
    val name: String,
    @SerializedName("data_field_property_value") val value: UPRDataFieldPropertyValue
) {
    companion object {
        /**
         * Known name value that marks whether email verification is required.
         */
        const val isEmailVerificationRequiredName: String ="is_email_verification_required"
    }
}
