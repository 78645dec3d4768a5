/*
 * Holds a button's link, label, method string, JSON payload, redirect flag and optional deep link;
 * Gson reads and writes it through ButtonInputDataConverter.
 */
package com.evvorix.neodaysdk.components.stack.model

import json.JsonDataSource

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.stack.converters.ButtonInputDataConverter

@JsonAdapter(ButtonInputDataConverter::class)
data class ButtonInputData(
    val link: String,
    val label: String,
    val method: String,
    val data: JsonObject,
    val redirect: Boolean,
    val deepLink: DeepLink?
) : JsonDataSource {
    /**
     * Looks up a payload field and maps both an absent key and an explicit JSON null to Kotlin
     * null, so callers handle one missing case.
     */
    override fun getData(name: String): JsonElement? {
        return data
            ?.get(name)
            ?.let { jsonElement ->
                if (jsonElement == null || jsonElement is JsonNull) null
                else jsonElement
            }
    }

    companion object
}
