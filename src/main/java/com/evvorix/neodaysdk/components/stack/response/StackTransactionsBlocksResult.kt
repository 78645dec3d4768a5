/*
 * Pairs an instruction string with its transactions to form one entry of
 * StackTransactionsResult.blocks. Gson parses it with StackTransactionsBlocksResultConverter.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.StackTransactionsBlocksResultConverter
import com.evvorix.neodaysdk.components.stack.model.StackTransaction

@JsonAdapter(StackTransactionsBlocksResultConverter::class)
class StackTransactionsBlocksResult(
    val instruction: String,
    val transactions: List<StackTransaction>
)
