package app.ui.view

import android.view.View
import mb.ClickUtils

/** Runs [action] on a tap, once for taps in quick succession. */
fun View.setSkyOnClick(action: () -> Unit) = ClickUtils.setOnSafeClickListener(this, action)
