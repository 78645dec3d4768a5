package actions

import android.view.View

/**
 * A click handed on to [target]'s own click listener; the tier-o-meter's info button (kind 7, the one
 * kind the tree names) lets the meter's host decide what the info opens.
 */
class IndexedClickAction(
    private val kind: Int,
    private val target: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        target.performClick()
    }
}
