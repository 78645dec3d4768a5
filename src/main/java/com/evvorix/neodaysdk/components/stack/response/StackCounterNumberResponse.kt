/*
 * Wraps a single string result, which Gson parses with StackCounterNumberResponseConverter instead
 * of reflection.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.StackCounterNumberResponseConverter

@JsonAdapter(StackCounterNumberResponseConverter::class)
class StackCounterNumberResponse(val result: String)
