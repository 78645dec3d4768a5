/*
 * Suspends on the interactor's payment confirmation, then maps its result through ResultMapper and
 * returns what handle produces.
 */
package app.dashboard.actions

import app.settings.ResultMapper

suspend fun confirmPayment(
    dependencies: DashboardDependencies,
    initiatePayment: Boolean,
    onClosed: () -> Unit,
): Any? {
    val result = dependencies.dashboardInteractor.confirmPayment(initiatePayment, onClosed)
    return result.handle(
        ResultMapper(dependencies,
            1))
}
