package app.dashboard.actions

// Suspend block that forwards the request to the fueling interactor and returns its result.
internal class FuelingRequestSuspendLambda(
    private val owner: DashboardDependencies,
    private val key: String,
    private val productId: Int
) {
    suspend operator fun invoke() = owner.fuelingInteractor.requestFueling(key, productId)
}
