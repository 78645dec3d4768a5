/*
 * Singleton in-memory slot that holds one successful network result with an untyped payload; it is
 * null until assigned.
 */
package hu.jalbenex.core.data.memory

import hu.jalbenex.core.domain.interactor.NetworkInteractorResult

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryDataSource @Inject constructor() {

    var lastSuccess: NetworkInteractorResult.Success<Any?>? = null

}
