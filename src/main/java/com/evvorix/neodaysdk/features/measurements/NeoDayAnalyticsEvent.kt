/*
 * Holds one tracked event's name and its string-valued parameters.
 */
package com.evvorix.neodaysdk.features.measurements

data class NeoDayAnalyticsEvent(
	val name: String,
	val parameters: HashMap<String, String>,
)
