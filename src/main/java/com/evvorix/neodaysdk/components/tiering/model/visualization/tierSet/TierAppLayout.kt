/*
 * Groups five styling sections into one immutable value, which Gson reads from JSON through a
 * custom converter.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.tiering.model.converter.tierSet.TierAppLayoutConverter

/**
 * Gson calls TierAppLayoutConverter for this type instead of mapping fields by reflection, so the
 * link between JSON and these properties lives in that converter.
 */
@JsonAdapter(TierAppLayoutConverter::class)
data class TierAppLayout(
    val background: TierSetBackgroundVisualization,
    val header: TierSetHeaderVisualization,
    val pagination: TierSetPaginationVisualization,
    val benefits: TierSetBenefitsVisualization,
    val benefitTiles: TierBenefitTilesVisualization,
)
