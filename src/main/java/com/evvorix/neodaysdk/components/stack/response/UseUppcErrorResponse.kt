/*
 * Holds the error strings returned when using a code fails. UseUppcErrorResponseConverter reads
 * it, and the data class compares by value.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.UseUppcErrorResponseConverter

@JsonAdapter(UseUppcErrorResponseConverter::class)
data class UseUppcErrorResponse(val errors: List<String>)
