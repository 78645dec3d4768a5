/*
 * Wraps the per-tier progress list for one tier set, parsed by TierSetUserProgressConverter
 * instead of Gson reflection.
 */
package com.evvorix.neodaysdk.components.tiering.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.tiering.model.converter.TierSetUserProgressConverter

@JsonAdapter(TierSetUserProgressConverter::class)

data class TierSetUserProgress (
    var tierUserProgress: ArrayList<TierUserProgress>
)
