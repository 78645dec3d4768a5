/*
 * Holds the five styling values for a tier's name badge and icon, parsed by
 * TierItemNameAndIconBadgeConverter. TierItem reaches it through its visualization and reads the
 * source of tierIcon for its icon image.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierItemNameAndIconBadgeConverter

@JsonAdapter(TierItemNameAndIconBadgeConverter::class)
data class TierItemNameAndIconBadge(
    val badgeBackgroundColor: ColorStyleMode,
    val textColor: ColorStyleMode,
    val tierIcon: MediaType,
    val iconBackgroundColor: ColorStyleMode,
    val iconColor: ColorStyleMode
)
