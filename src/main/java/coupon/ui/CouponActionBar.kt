/*
 * Draws the offer's actions by delegating to renderCouponActions and passing the tap callback
 * through.
 */
package coupon.ui

import androidx.compose.runtime.Composable

import hu.jalbenex.core.domain.model.CouponItem

@Composable fun renderActions(offer: CouponItem, onTapToUsePress: () -> Unit) = offer.renderCouponActions(onTapToUsePress)
