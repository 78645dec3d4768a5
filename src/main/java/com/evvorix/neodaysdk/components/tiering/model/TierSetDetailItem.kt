/*
 * Pairs a TierSet with the user's optional progress against it; Gson reads it only through
 * TierSetDetailItemConverter.
 */
package com.evvorix.neodaysdk.components.tiering.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.tiering.model.converter.TierSetDetailItemConverter
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSet

@JsonAdapter(TierSetDetailItemConverter::class)
data class TierSetDetailItem (
    var tierSet: TierSet,
    var userProgress: TierSetUserProgress?
)
