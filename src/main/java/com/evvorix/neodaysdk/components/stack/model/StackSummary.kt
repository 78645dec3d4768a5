package com.evvorix.neodaysdk.components.stack.model

import com.evvorix.neodaysdk.components.stack.converters.StackSummaryConverter
import com.google.gson.annotations.JsonAdapter

/** A stack with the user's instances of it. */
@JsonAdapter(StackSummaryConverter::class)
data class StackSummary(
    val instances: List<StackInstance>,
    val template: StackTemplate,
)
