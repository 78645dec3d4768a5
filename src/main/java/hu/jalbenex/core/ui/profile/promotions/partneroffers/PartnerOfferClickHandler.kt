/*
 * Shorthand for a callback receiving an offer, a View and an Int.
 */
package hu.jalbenex.core.ui.profile.promotions.partneroffers

import android.view.View
import hu.jalbenex.core.domain.model.PartnerOfferItem

internal typealias PartnerOfferClickHandler = (PartnerOfferItem, View, Int) -> Unit
