/*
 * Carries the amounts of one stack block as Long values, together with an optional last
 * transaction. It can be passed in Android parcels, and Gson reads and writes it through the
 * converter named on the class.
 */
package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.StackTransactionSummaryConverter
import kotlinx.parcelize.Parcelize

/**
 * lastTransaction is the only var, so it can be filled in after construction; it defaults to null.
 */
@JsonAdapter(StackTransactionSummaryConverter::class)
@Parcelize
data class StackTransactionSummary(
        @SerializedName("stack_instance_id")
        val stackInstanceId: String,
        @SerializedName("block_id")
        val blockId: String,
        @SerializedName("transaction_value")
        val transactionValue: Long,
        @SerializedName("consumption_value")
        val consumptionValue: Long,
        @SerializedName("remaining_value")
        val remainingValue: Long,
        @SerializedName("last_transaction")
        var lastTransaction: StackTransaction? = null
) : Parcelable
