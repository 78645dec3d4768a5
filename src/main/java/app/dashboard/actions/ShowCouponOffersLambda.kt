/*
 * Adapts PersonalOffersDialogFragment.show to a (CouponData) -> Unit callback, opening the offers
 * dialog on the stored dashboard fragment for each coupon passed in.
 */
package app.dashboard.actions

import hu.jalbenex.core.domain.model.dashboard.CouponData
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ShowCouponOffersLambda(
    private val fragment: DashboardFragment,
) : (CouponData) -> Unit {
    override fun invoke(input: CouponData) {
        PersonalOffersDialogFragment.show(this.fragment, input)
    }
}
