package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRStepSettingFieldConverter

/**
 * This class is a field for a setting.
 * @constructor Creates a new UPRStepSettingField from the given parameters
 */
@JsonAdapter(UPRStepSettingFieldConverter::class)
data class UPRStepSettingField (
        /** the id of the field */
        val id: String,

        /** the name of the field */
        val name: String
)
