/*
 * Holds a milestone entry's stack ID, two image values and an overshoot flag, parsed through
 * PartialMilestoneItemConverter, with stackId annotated as JSON key stackID.
 */
package com.evvorix.neodaysdk.components.stack.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.PartialMilestoneItemConverter

@JsonAdapter(PartialMilestoneItemConverter::class)
data class PartialMilestoneItem(

	@SerializedName("stackID")
	val stackId: String,

	val achievedImage: String,

	val upcomingImage: String,

	val transferOvershot: Boolean

)
