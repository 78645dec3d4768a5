/*
 * Holds the single stack summary in a reply. Gson parses it with StackSummaryResponseConverter.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.StackSummaryResponseConverter
import com.evvorix.neodaysdk.components.stack.model.StackSummary

@JsonAdapter(StackSummaryResponseConverter::class)
class StackSummaryResponse(val result: StackSummary)
