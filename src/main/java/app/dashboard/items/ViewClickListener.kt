/*
 * Forwards clicks to an optional function; when the action is null, clicks do nothing.
 */
package app.dashboard.items

import android.view.View

class ViewClickListener(private val action: ((View) -> Unit)?) : View.OnClickListener {
    override fun onClick(view: View) {
        action?.invoke(view)
    }
}
