/*
 * Type-specific parameters of a tier requirement, such as system and block identifiers, a point
 * range and a transaction start date interval kept as a raw string.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierItemRequirementTypeDataConverter

/**
 * Decoded by the named Gson converter, and nothing here checks that pointMinimum is at most
 * pointMaximum.
 */
@JsonAdapter(TierItemRequirementTypeDataConverter::class)
data class TierItemRequirementTypeData(
    @SerializedName("system_name")
    val systemName: String,
    @SerializedName("block_id")
    val blockID: String,
    @SerializedName("point_minimum")
    val pointMinimum: Int,
    @SerializedName("point_maximum")
    val pointMaximum: Int,
    @SerializedName("transaction_start_date_interval")
    val transactionStartDateInterval: String,
    @SerializedName("stack_id")
    val stackID: String
)
