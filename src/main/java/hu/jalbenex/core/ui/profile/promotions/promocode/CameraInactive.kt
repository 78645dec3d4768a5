/*
 * View state set when the camera permission check finds the permission denied.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

internal data object CameraInactive : PromoCodeViewState()
