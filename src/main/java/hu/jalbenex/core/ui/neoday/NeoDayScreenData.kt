/*
 * Navigation payload: a campaign id plus an optional code, Serializable so it can go into a
 * Bundle.
 */
package hu.jalbenex.core.ui.neoday

import java.io.Serializable

data class NeoDayScreenData(
    val campaignId: String,
    val code: String?
) : Serializable
