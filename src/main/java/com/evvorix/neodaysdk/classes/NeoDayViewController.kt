/*
 * Exposes a composable view whose getter may throw, plus a dismiss-callback setter.
 */
package com.evvorix.neodaysdk.classes

import androidx.compose.runtime.Composable

interface NeoDayViewController {
    @get:Throws(Exception::class)
    val view: @Composable () -> Unit
    fun setOnDismissCallback(onDismissCallback: (() -> Unit)?)
}
