/*
 * Pairs a driver name with its DriverOptions, which may be absent.
 */
package com.evvorix.neodaysdk.components.pubsub.network.responses

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.pubsub.network.converters.DriverResponseConverter
import com.evvorix.neodaysdk.components.pubsub.network.models.DriverOptions

/**
 * Gson maps it through DriverResponseConverter instead of reflection.
 */
@JsonAdapter(DriverResponseConverter::class)
data class DriverResponse(
        val name: String,
        val options: DriverOptions?
)
