package hu.jalbenex.core.domain.interactor

import app.promotions.PartnerOffersMapper

/**
 * Turns an interactor's answer body into the app's model; the kind names which body: 17 the partner
 * offers (PartnerOffersMapper), the one kind the callers make.
 */
class ResultMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(body: Any?): Any? = when (kind) {
        PARTNER_OFFERS -> PartnerOffersMapper().invoke(body)
        else -> throw IllegalArgumentException("No mapping of kind $kind")
    }

    private companion object {
        const val PARTNER_OFFERS = 17
    }
}
