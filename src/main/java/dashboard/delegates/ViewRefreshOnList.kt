/*
 * Returns a bind callback that attaches the given callback to the container as an action on each
 * bind.
 */
package dashboard.delegates

import android.view.ViewGroup
import viewactions.attachAction

fun delayUpdateCardSize(
    container: ViewGroup,
    callback: () -> Unit
): (List<Any>) -> Unit = {
    container.attachAction { callback() }
}
