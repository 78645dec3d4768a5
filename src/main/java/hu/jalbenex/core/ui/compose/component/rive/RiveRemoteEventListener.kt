/*
 * Adapts Rive's event-listener interface to a lambda, forwarding each reported event to onEvent
 * unchanged.
 */
package hu.jalbenex.core.ui.compose.component.rive

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent

class RiveRemoteEventListener(
    val onEvent: (RiveEvent) -> Unit,
) : RiveFileController.RiveEventListener {
    override fun notifyEvent(event: RiveEvent) {
        onEvent(event)
    }
}
