package app.dashboard.items

import app.di.factory.ConfigListener

/**
 * Data class, so two headers are equal when their labels are equal.
 */
data class RewardCouponsHeader(val label: String): ConfigListener
