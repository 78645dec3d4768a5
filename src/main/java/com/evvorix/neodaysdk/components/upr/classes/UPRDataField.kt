/*
 * Describes a data field by id, name and type, where the type is read from the data_field_type key
 * and JSON goes through its converter.
 */
package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRDataFieldConverter

@JsonAdapter(UPRDataFieldConverter::class)
data class UPRDataField(
    val id: String,
    val name: String,
    @SerializedName("data_field_type") val type: UPRDataFieldType
)
