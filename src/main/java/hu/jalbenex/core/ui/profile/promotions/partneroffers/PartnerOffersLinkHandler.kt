/*
 * Shorthand for a callback that receives a View and returns nothing.
 */
package hu.jalbenex.core.ui.profile.promotions.partneroffers

import android.view.View

internal typealias PartnerOffersLinkHandler = (View) -> Unit
