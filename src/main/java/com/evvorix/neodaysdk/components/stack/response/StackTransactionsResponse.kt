/*
 * The top level of a transactions reply, parsed by StackTransactionsResponseConverter. Its result
 * leads to the list of blocks.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.StackTransactionsResponseConverter

@JsonAdapter(StackTransactionsResponseConverter::class)
class StackTransactionsResponse(
    val result: StackTransactionsResult
)
