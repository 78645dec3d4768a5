/*
 * Header row model that holds only a label; as a data class, two headers are equal when their
 * labels match.
 */
package app.dashboard.items

import hu.jalbenex.core.util.Listable as ConfigListener

data class RewardCouponsHeader(val label: String): ConfigListener
