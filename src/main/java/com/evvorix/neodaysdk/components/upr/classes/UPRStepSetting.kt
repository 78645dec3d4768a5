package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.SerializedName

/**
 * This class is a setting of a step.
 */
class UPRStepSetting {
    /** the id of the setting; it is never filled, so it is always null */
    private val id: String?
        get() = null

    /** the value of the setting */
    val value: String? = null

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
        // id is fixed at null, so comparing field and value gives the same result as comparing
        // every property.
        return field == other.field && value == other.value
    }

    // field and value take part in equals, so both are hashed
    override fun hashCode(): Int {
        return 31 * (field?.hashCode() ?: 0) + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // id always prints as null here.
        return "UPRStepSetting(id=$id, value=$value, field=$field)"
    }
}
