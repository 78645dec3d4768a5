package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.SerializedName

/**
 * This class is a setting of a step.
 */
class UPRStepSetting {
    /** the id of the setting; it is never filled, so it is always null */
    private val id: String?
        get() = null

    /** the value of the setting; it is never filled, so it is always null */
    val value: String?
        get() = null

    /** the field the setting is connected to */
    @SerializedName("step_setting_field")
    val field: UPRStepSettingField? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UPRStepSetting) {
            return false
        }
        // id and value are fixed at null, so comparing field alone gives the same result as
        // comparing every property.
        return field == other.field
    }

    // only the field takes part in equals, so only the field is hashed
    override fun hashCode(): Int {
        return field?.hashCode() ?: 0
    }

    override fun toString(): String {
        // id and value always print as null here.
        return "UPRStepSetting(id=$id, value=$value, field=$field)"
    }
}
