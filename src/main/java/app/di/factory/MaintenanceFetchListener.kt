package app.di.factory

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener for the maintenance flags fetch.
 *
 * Marks the fetch as done. On success, reads the maintenance flags, updates the
 * indicator states and builds a [MaintenanceRepository.DialogResult] from them;
 * otherwise an empty result is used. The result is handed to the callback and to
 * every pending callback of the repository.
 */
class MaintenanceFetchListener(
    /** Repository storing maintenance state. */
    private val repository: MaintenanceRepository,
    /** Callback receiving the maintenance dialog data. */
    private val callback: (MaintenanceRepository.DialogResult) -> Unit) :
    OnCompleteListener<Boolean> {
    /** Handles fetch completion. On success, stores maintenance state and invokes callback. */
    override fun onComplete(task: Task<Boolean>) {
        // Marked fetched before the outcome is checked, so a failed fetch also ends the pending
        // state.
        repository.fetchStatus = MaintenanceRepository.FetchStatus.Fetched
        val dialogResult = if (task.isSuccessful) {
            val ongoing = repository.appSession.getBoolean("ongoing_maintenance")
            val upcoming = repository.appSession.getBoolean("upcoming_maintenance")
            val isFueling = repository.appSession.getBoolean("ongoing_fueling_maintenance")
            val isPayment = repository.appSession.getBoolean("ongoing_payment_maintenance")
            val isPaymentScheduled = repository.appSession.getBoolean("upcoming_payment_maintenance")
            val dialogData = MaintenanceRepository.DialogResult(ongoing, upcoming, isFueling, isPayment, isPaymentScheduled)
            // The upcoming indicator stays off while maintenance is ongoing.
            repository.upcomingLiveData.postValue(upcoming && !ongoing)
            // The payment indicator shows only when no ongoing, fueling or payment maintenance is
            // active.
            repository.paymentLiveData.postValue(isPaymentScheduled && !ongoing && !isFueling && !isPayment)
            dialogData
        } else {
            // A failed fetch yields the default result and leaves both indicator states unchanged.
            MaintenanceRepository.DialogResult()
        }
        // Stored before any callback runs, so pending callbacks read this same result.
        repository.state = dialogResult
        callback.invoke(dialogResult)
        repository.callbacks.onEach {
            it.invoke(repository.state)
        }
        // Cleared after dispatch so each pending callback fires once per fetch.
        repository.callbacks.clear()
    }
}
