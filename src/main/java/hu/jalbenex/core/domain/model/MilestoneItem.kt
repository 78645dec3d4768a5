/*
 * Holds one purchase-count milestone with optional points and coupon id, plus completed and
 * redeemed flags; Moshi builds its JSON adapter.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MilestoneItem(
    val id: String,
    val name: String,
    val purchaseThreshold: Int, // Limit počtu nákupů
    val points: Int?,
    val completed: Boolean, // Je splněná
    val redeemed: Boolean, // Je vyzvednutá
    val couponId: String?,
) : Serializable
