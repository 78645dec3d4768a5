/*
 * A no-argument function that runs a LinkAction's callback with the TextView's context.
 */
package app.ui.common

import android.widget.TextView

class LinkContextAction(
    private val action: LinkAction,
    private val textView: TextView
) : () -> Unit {
    override fun invoke() {
        action.action(textView.context)
    }
}
