/*
 * Holds the server time as optional ISO and Unix strings.
 */
package com.evvorix.neodaysdk.features.servertime.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.features.servertime.networking.converters.TimeResponseConverter

/**
 * TimeResponseConverter parses this, and JSON null gives null.
 */
@JsonAdapter(TimeResponseConverter::class)
data class TimeResponse (
    val iso: String? = null,
    val unix: String? = null)
