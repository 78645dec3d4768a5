/*
 * Adapts a plain callback to Rive's event listener interface and passes every reported event
 * straight through.
 */
package minigame.rive

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent

internal class RiveEventForwarder(
    private val onEvent: (RiveEvent) -> Unit,
) : RiveFileController.RiveEventListener {
    override fun notifyEvent(event: RiveEvent) {
        onEvent(event)
    }
}
