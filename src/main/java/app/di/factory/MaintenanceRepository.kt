package app.di.factory

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The maintenance flags of Remote Config ([appSession]): fetched on request, handed to the
 * requester as a [DialogResult], and kept in the live data the screens show their indicators from.
 */
class MaintenanceRepository(
    val appSession: FirebaseRemoteConfig,
    val upcomingLiveData: UpcomingMaintenanceLiveData,
    val paymentLiveData: PaymentMaintenanceLiveData,
) {
    var fetchStatus = FetchStatus.NotFetched

    /** The result of the last fetch. */
    var state = DialogResult()

    /** [state] under the name the payment details' add-a-card reads it by (PaymentMethodFragmentRef). */
    val maintenanceState: DialogResult get() = state

    /** Requests made while a fetch runs; they get that fetch's result. */
    val callbacks = mutableListOf<(DialogResult) -> Unit>()

    /** Fetches and activates the flags, then gives [callback] the result. */
    fun requestMaintenance(callback: (DialogResult) -> Unit) {
        if (fetchStatus == FetchStatus.Fetching) {
            callbacks.add(callback)
            return
        }
        fetchStatus = FetchStatus.Fetching
        appSession.fetchAndActivate().addOnCompleteListener(MaintenanceFetchListener(this, callback))
    }

    enum class FetchStatus { NotFetched, Fetching, Fetched }

    /** The maintenance flags; any ongoing maintenance makes it active. */
    data class DialogResult(
        val ongoing: Boolean = false,
        val upcoming: Boolean = false,
        val isFueling: Boolean = false,
        val isPayment: Boolean = false,
        val isPaymentScheduled: Boolean = false,
    ) {
        val isActive: Boolean
            get() = ongoing || isFueling || isPayment

        /** Payments are paused: an ongoing maintenance of all or of payments (adding a card opens its notice). */
        val isUnderMaintenance: Boolean
            get() = ongoing || isPayment
    }
}
