/*
 * Holds the stack summaries listed in a reply. Gson parses it with StackSummariesResponseConverter
 * instead of field reflection.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.StackSummariesResponseConverter
import com.evvorix.neodaysdk.components.stack.model.StackSummary

import java.util.ArrayList

@JsonAdapter(StackSummariesResponseConverter::class)
class StackSummariesResponse(val result: ArrayList<StackSummary>)
