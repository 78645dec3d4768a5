/*
 * Records whole-number progress toward one requirement identified by requirement_id; parsing goes
 * through TierUserProgressRequirementsConverter rather than the field annotations.
 */
package com.evvorix.neodaysdk.components.tiering.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.tiering.model.converter.TierUserProgressRequirementsConverter

@JsonAdapter(TierUserProgressRequirementsConverter::class)
data class TierUserProgressRequirements(
    @SerializedName("requirement_id")
    val id: String, val progress: Int
)
