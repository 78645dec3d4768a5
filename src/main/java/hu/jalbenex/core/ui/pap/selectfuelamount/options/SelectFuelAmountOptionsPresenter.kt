/*
 * Starts post-payment fueling. It builds a PostpaidGWRequest from the price, pump and store, then
 * hands it to FuelingInteractor.q along with the nullable safeToken. The call suspends until q
 * finishes and returns whatever q returns.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options

import hu.jalbenex.core.data.network.model.payment.PostpaidGWRequest
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import javax.inject.Inject

class SelectFuelAmountOptionsPresenter @Inject constructor(
  private val fuelingInteractor: FuelingInteractor
) {
  suspend fun startPostPayment(
    finalPrice: Int,
    pumpId: String,
    storeId: String,
    safeToken: String?
  ) = fuelingInteractor.q(
    PostpaidGWRequest(
      finalPrice = finalPrice,
      pumpId = pumpId,
      storeId = storeId
    ), safeToken
  )
}
