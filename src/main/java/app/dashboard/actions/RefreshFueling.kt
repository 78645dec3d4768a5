package app.dashboard.actions

/**
 * Suspends on the fueling interactor's refresh and returns its result unchanged.
 */
suspend fun refreshFueling(dependencies: DashboardDependencies) =
    dependencies.fuelingInteractor.refresh()
