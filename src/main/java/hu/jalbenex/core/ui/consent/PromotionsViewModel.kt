/*
 * Sends the user's offer consents to the backend and reports the outcome to the screen.
 * updateConsents runs in viewModelScope and switches the view state to Loading. It sends the
 * request through the presenter's customer interactor, then returns the state to Form whatever the
 * outcome. A success is logged to analytics and announced with ConsentUpdateSuccessful, and every
 * other result produces ConsentUpdateFailed. The screen therefore observes both the state stream
 * and one-off UI events.
 */
package hu.jalbenex.core.ui.consent

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.extensions.isFeatureEnabled
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
@HiltViewModel
internal class PromotionsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val presenter: PromotionsPresenter,
    private val persistentDataSource: PersistentDataSource,
    private val analyticsManager: AnalyticsManager,
) : CoreViewModel<PromotionsViewState>(initialState = Form) {
    /**
     * One-off event emitted for any non-success result of the consent request.
     */
    object ConsentUpdateFailed : UIEvent

    /**
     * One-off event emitted after a successful request and its analytics log.
     */
    object ConsentUpdateSuccessful : UIEvent

    /**
     * Each call launches its own coroutine, so overlapping calls each send a request and each
     * reset the state.
     */
    fun updateConsents(
        generalOffers: Boolean,
        personalOffers: Boolean,
        partnerOffers: Boolean,
    ) {
        viewModelScope.launch {
            setViewState(Loading)

            // The partner offers consent is only sent when that feature is enabled
            val partnerOffersBoolean = if (context.isFeatureEnabled(Feature.PARTNER_OFFERS)) {
                partnerOffers
            } else {
                null
            }

            val result = presenter.customerInteractor.patchCustomerConsents(
                customerConsentsRequest =
                PatchCustomerConsentsRequest(
                    consents =
                    buildList {
                        add(
                            element =
                            ConsentType.GENERAL_OFFERS_CONSENT.toConsent(
                                value = generalOffers,
                            ),
                        )
                        add(
                            element =
                            ConsentType.PERSONAL_OFFERS_CONSENT.toConsent(
                                value = personalOffers,
                            ),
                        )
                        // With the feature off, partnerOffersBoolean is null and only the general
                        // and personal consents are sent. The list order is general, personal,
                        // then partner when present. For example, with the feature off, the inputs
                        // (true, false, true) produce two consents: general true and personal
                        // false.
                        partnerOffersBoolean?.let { value ->
                            add(
                                element =
                                ConsentType.PARTNER_OFFERS_CONSENT.toConsent(
                                    value = value,
                                ),
                            )
                        }
                    },
                ),
            )

            // Form is restored before the result is examined, so the loading state ends on both
            // success and failure.
            setViewState(Form)

            // Only Success counts as success, and any other NetworkInteractorResult is treated as
            // failure.
            when (result) {
                is NetworkInteractorResult.Success ->
                    {
                        // The analytics event gets the raw partnerOffers argument even when the
                        // feature check kept it out of the request. It reads the customer from
                        // persistent storage at this moment.
                        analyticsManager.logStrictEvent(
                            event =
                            ConsentChangedEvent.create(
                                location = ConsentChangedEvent.Location.post_registration,
                                customer = persistentDataSource.customer,
                                generalOffers = generalOffers,
                                personalOffers = personalOffers,
                                partnerOffers = partnerOffers,
                            ),
                        )
                        sendUiEvent(ConsentUpdateSuccessful)
                    }

                else -> sendUiEvent(ConsentUpdateFailed)
            }
        }
    }
}
