/*
 * Styling for a tier item's status badge: whether to draw the outlined variant, plus its
 * background and text colors.
 */
package com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.converter.tierItem.TierItemStatusBadgeConverter

/**
 * Gson decodes this type only through the named converter.
 */
@JsonAdapter(TierItemStatusBadgeConverter::class)
data class TierItemStatusBadge(
    val useOutlineVersion: Boolean,
    val badgeBackgroundColor: ColorStyleMode,
    val textColor: ColorStyleMode
)
