package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcelable
import com.evvorix.neodaysdk.components.stack.converters.StackTransactionConverter
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/** A change of value on a stack instance: what was added, what of it was consumed, and when. */
@Parcelize
@TypeParceler<JsonObject, JsonObjectParceler>()
@JsonAdapter(StackTransactionConverter::class)
data class StackTransaction(
    val transactionId: String,
    val stackInstanceId: String,
    val accountId: String,
    val state: String,
    val reason: String,
    val value: Long,
    val consumed: Long,
    val consumptions: ArrayList<Consumption?>?,
    val meta: JsonObject,
    val expires: DateTime?,
    val canExpire: Boolean,
    val created: DateTime?,
    val updated: DateTime?,
) : Parcelable
