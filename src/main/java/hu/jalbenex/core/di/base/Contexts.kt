/*
 * Exposes the IO coroutine dispatcher, intended for blocking work, under a shared name.
 */
package hu.jalbenex.core.di.base

import kotlinx.coroutines.Dispatchers

val ioScheduler = Dispatchers.IO
