/*
 * The middle level of a transactions reply: the ordered list of instruction blocks, parsed through
 * StackTransactionsResultConverter.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.StackTransactionsResultConverter

@JsonAdapter(StackTransactionsResultConverter::class)
class StackTransactionsResult(
    val blocks: List<StackTransactionsBlocksResult>
)
