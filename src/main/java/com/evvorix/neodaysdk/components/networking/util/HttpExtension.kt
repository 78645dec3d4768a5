/*
 * Runs a suspend block on the given dispatcher and wraps its return value or thrown exception in a
 * Result.
 */
package com.evvorix.neodaysdk.components.networking.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun <T> executeOnDispatcher(dispatcher: CoroutineDispatcher, func: suspend () -> T): Result<T> =
    withContext(dispatcher) {
        runCatching { func() }
    }
