/*
 * Carries a driver's key, cluster and auth endpoint, all as required strings.
 */
package com.evvorix.neodaysdk.components.pubsub.network.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.pubsub.network.converters.DriverOptionsConverter

/**
 * DriverOptionsConverter, not Gson's reflection, decides how these three strings map to JSON.
 */
@JsonAdapter(DriverOptionsConverter::class)
data class DriverOptions (
        val key: String,
        val cluster: String,
        @SerializedName("auth_endpoint") val authEndpoint: String
)
