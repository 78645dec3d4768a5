/*
 * Singleton state object marking that subscriptions are being loaded.
 */
package hu.jalbenex.core.ui.profile.subscriptions

data object Loading : MySubscriptionViewState()
