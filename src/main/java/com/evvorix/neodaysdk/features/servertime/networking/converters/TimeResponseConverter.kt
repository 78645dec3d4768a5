package com.evvorix.neodaysdk.features.servertime.networking.converters

import jsonutils.ContextDeserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.features.servertime.response.TimeResponse

import java.lang.reflect.Type

internal class TimeResponseConverter: JsonDeserializer<TimeResponse?> {
	/**
	 * Gson invokes this call-back method during deserialization when it encounters a field of the
	 * specified type.
	 *
	 * The "iso" and "unix" members are deserialized through the given context. A null or JSON null
	 * element gives null.
	 *
	 * @param element The Json data being deserialized
	 * @param type The type of the Object to deserialize to
	 * @throws NullPointerException if no context is given
	 */
	override fun deserialize(
		element: JsonElement?,
		type: Type?,
		context: JsonDeserializationContext?,
	): TimeResponse? {
		// Checked before the element, so a missing context fails even for null input.
		if (context == null) throw NullPointerException("context is null.")
		// Both Kotlin null and JSON null give null, not an empty TimeResponse.
		if (element == null || element is JsonNull) return null

		// asJsonObject throws IllegalStateException when the element is not a JSON object.
		val jsonObject = element.asJsonObject
		// get returns null for a missing key, and both fields are read as strings.
		return TimeResponse(
			iso = ContextDeserializer.deserializeAs(context, jsonObject.get("iso"), String::class.java),
			unix = ContextDeserializer.deserializeAs(context, jsonObject.get("unix"), String::class.java),
		)
	}
}
