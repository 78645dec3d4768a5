package app.ui.views

import android.view.View

/** Runs [action] when the view is tapped, in place of an earlier one (BadgeItemBinder). */
fun View.setClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
