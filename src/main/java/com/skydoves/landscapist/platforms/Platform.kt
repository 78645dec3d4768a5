/*
 * Publishes a top-level shared reference to the coroutine IO dispatcher.
 */
package com.skydoves.landscapist.platforms

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val a: CoroutineDispatcher = Dispatchers.IO
