/*
 * Holds one user's standing in a tier: a membership flag, requirement progress, overall progress
 * and two optional Joda dates. Gson routes it through TierUserProgressConverter, so the
 * SerializedName keys apply only as far as that converter uses them.
 */
package com.evvorix.neodaysdk.components.tiering.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.tiering.model.converter.TierUserProgressConverter
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierProgress.TierProgressValue
import org.joda.time.DateTime

@JsonAdapter(TierUserProgressConverter::class)
data class TierUserProgress (
    @SerializedName("tier_id")
    val id: String,

    @SerializedName("is_user_in_tier")
    val isUserInTier: Boolean,

    val requirements: List<TierUserProgressRequirements>,
    val progress: TierProgressValue,

    @SerializedName("expiration")
    val expirationDate: DateTime?,

    @SerializedName("dropout_warning_date")
    val dropoutWarningDate: DateTime?
)
