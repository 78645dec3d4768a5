/*
 * Turns a chosen partner offer and a member id into a promo code request and hands it to the
 * loyalty interactor. It returns only the promo code from the interactor's result. The method
 * suspends, so it must be called from a coroutine.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOffersPromoCodeRequest
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.PartnerOfferItem
import javax.inject.Inject

class PartnerOfferDetailPresenter @Inject constructor(private val loyaltyInteractor: LoyaltyInteractor) {

    suspend fun getPromoCode(
        memberId: String,
        partnerOffer: PartnerOfferItem
    ): NetworkInteractorResult<String> {
        // The start and end dates are sent through their time property and stay null when the
        // offer has no date.
        val request = PartnerOffersPromoCodeRequest(
            memberId = memberId,
            memberPartnerOfferId = partnerOffer.memberPartnerOfferId,
            partnerOfferId = partnerOffer.id,
            partnerOfferCode = partnerOffer.partnerOfferCode,
            offerStartDate = partnerOffer.startDate?.time,
            offerEndDate = partnerOffer.endDate?.time,
            partnerOfferCodeType = partnerOffer.partnerOfferCodeType
        )
        val response = loyaltyInteractor.getPartnerOfferPromoCode(request)
        return response.map { result ->
            result.promoCode
        }
    }
}
