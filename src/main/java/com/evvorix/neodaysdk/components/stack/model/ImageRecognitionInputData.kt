/*
 * Wraps a destination and a raw JSON object, parsed by ImageRecognitionInputDataConverter,
 * exposing the object's keys through JsonDataSource lookups.
 */
package com.evvorix.neodaysdk.components.stack.model

import json.JsonDataSource

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.ImageRecognitionInputDataConverter

@JsonAdapter(
    ImageRecognitionInputDataConverter::class)
data class ImageRecognitionInputData constructor(
    val destination: String,
    val data: JsonObject
): JsonDataSource {
    companion object {}

    /**
     * Returns null both for a missing key and for an explicit JSON null, so callers see the two
     * alike.
     */
    override fun getData(name: String): JsonElement? =
        data.get(name)?.takeIf { it !is JsonNull }

    // getDataAs comes from JsonDataSource's default implementation
    val processId: String? get()= getDataAs("process_id", String::class.java)
}
