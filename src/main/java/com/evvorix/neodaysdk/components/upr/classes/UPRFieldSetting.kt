package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRFieldSettingConverter

/**
 * This class is a setting of a field.
 * @constructor Creates a new UPRFieldSetting from the given parameters
 */
@JsonAdapter(UPRFieldSettingConverter::class)
data class UPRFieldSetting (
        /** the id of the field setting */
        val id: String,

        /** the value of the setting */
        val value: String,

        /** the field the setting is connected to */
        @SerializedName("data_field_property")
        val property: UPRDataFieldProperty
)
