package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.SerializedName

/**
 * This UPRValidateRequestBody is the dataClass for the validation requestBody of the UPR components.
 * @constructor Creates a new UPRValidateRequestBody from the given parameters
 */
class UPRValidateRequestBody (
        /** the id of the step where the fields should be validated */
        @SerializedName("step_id")
        private val id: String,

        /** the fields which should be validated */
        val fields: ArrayList<Any>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UPRValidateRequestBody) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // ArrayList equality compares elements one by one in order, so the same fields in another
        // order count as different.
        if (fields != other.fields) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Int arithmetic wraps on overflow; built only from id and fields, so equal bodies always
        // hash alike.
        return id.hashCode() * 31 + fields.hashCode()
    }

    override fun toString(): String {
        return "UPRValidateRequestBody(id=$id, fields=$fields)"
    }
}
