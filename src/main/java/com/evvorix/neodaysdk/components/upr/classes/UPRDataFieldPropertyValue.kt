/*
 * A property's string value plus a deleted flag, with JSON routed through its converter.
 */
package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRDataFieldPropertyValueConverter

@JsonAdapter(UPRDataFieldPropertyValueConverter::class)
data class UPRDataFieldPropertyValue(
    val value: String,
    val deleted: Boolean
)
