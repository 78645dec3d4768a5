/*
 * Holds the same ids and three Long amounts as the single summary, but with no last transaction.
 * Parcelize generates its parcel code, and Gson handles it through the converter named on the
 * class.
 */
package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.StackTransactionSummaryAllConverter
import kotlinx.parcelize.Parcelize

@JsonAdapter(StackTransactionSummaryAllConverter::class)
@Parcelize
data class StackTransactionSummaryAll(
        @SerializedName("stack_instance_id")
        val stackInstanceId: String,
        @SerializedName("block_id")
        val blockId: String,
        @SerializedName("transaction_value")
        val transactionValue: Long,
        @SerializedName("consumption_value")
        val consumptionValue: Long,
        @SerializedName("remaining_value")
        val remainingValue: Long
) : Parcelable
