/*
 * Carries one tier progress reading: a value between min and max labels, plus an integer
 * percentage that is stored as given rather than computed.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierProgress

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.tiering.model.converter.tierProgress.TierProgressValueConverter

@JsonAdapter(TierProgressValueConverter::class)
data class TierProgressValue(
        val minLabel: Int,
        val maxLabel: Int,
        val value: Int,
        val percentage: Int
) {
    /**
     * Prints all four fields in declaration order, the same shape a data class would generate.
     */
    override fun toString(): String {
        return "TierProgressValue(minLabel=$minLabel, maxLabel=$maxLabel, value=$value, percentage=$percentage)"
    }
}
