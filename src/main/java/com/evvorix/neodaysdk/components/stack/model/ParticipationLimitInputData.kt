/*
 * Holds a participation limit with its countdown end date, time unit, display option and message,
 * built from JSON by ParticipationLimitInputDataConverter; every field is read-only and non-null.
 */
package com.evvorix.neodaysdk.components.stack.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.ParticipationLimitInputDataConverter

import org.joda.time.DateTime

@JsonAdapter(ParticipationLimitInputDataConverter::class)
class ParticipationLimitInputData constructor(

	val limit: Int,

	val countdownEndDate: DateTime,

	val timeUnit: TimeUnit,

	val visualisationOption: VisualisationOption,

	val message: String

) {
	companion object
}
