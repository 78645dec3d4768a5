package com.evvorix.neodaysdk.classes

import androidx.compose.runtime.internal.ComposableLambda

interface NeoDayViewController {
    /**
     * Declared to throw, so Java callers reading view must handle Exception.
     */
    @get:Throws(Exception::class)
    val view: ComposableLambda
    fun setOnDismissCallback(onDismissCallback: (() -> Unit)?)
}
