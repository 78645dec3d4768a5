/*
 * Matches an adapter item to the billing-country row only when it is a BillingCountriesResponse,
 * ignoring the list and the position.
 */
package app.dashboard.items

import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import kotlin.jvm.functions.Function3

object BillingCountriesMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, p1: List<Any?>, p2: Int): Boolean {
        return item is BillingCountriesResponse
    }
}
