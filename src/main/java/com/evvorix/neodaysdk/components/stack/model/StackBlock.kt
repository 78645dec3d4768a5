package com.evvorix.neodaysdk.components.stack.model

import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.stack.converters.StackBlockConverter
import com.google.gson.annotations.JsonAdapter

/** A block of a stack template: what fills it, its images and its transaction summaries. */
@JsonAdapter(StackBlockConverter::class)
data class StackBlock(
    val id: String,
    val name: String,
    val instruction: String?,
    val label: String?,
    val value: Int,
    val images: ArrayList<StackBlockImage>,
    val transactionSummary: ArrayList<StackTransactionSummary?>?,
    val transactionSummaryAll: ArrayList<StackTransactionSummaryAll?>?,
    val inputMethods: ArrayList<StackInputMethodModel?>,
    val canBeFull: Boolean,
    val deeplink: DeepLink?,
    val buttonText: String? = null,
)
