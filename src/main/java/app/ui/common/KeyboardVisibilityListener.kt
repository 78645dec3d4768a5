package app.ui.common

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.dashboard.actions.DashboardViewCallback
import kotlin.jvm.internal.Ref

/**
 * keyboardShown is shared state, so the callback fires only when visibility changes, not on every
 * layout pass.
 */
class KeyboardVisibilityListener(
    private val view: View,
    private val keyboardShown: Ref.BooleanRef,
    private val callback: DashboardViewCallback
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight = view.rootView.height

        // r.bottom is the position above the soft keypad or device button.
        // If the keypad is hidden, the bottom position will be at the same
        // location as the device screenHeight.
        val keypadHeight = (screenHeight - r.bottom).toDouble()
        // A gap above 15% of root height counts as a keyboard. For example, root 2000 with bottom
        // 1400 gives 600 > 300.
        val isKeyboardShown = keypadHeight > screenHeight * 0.15

        if (isKeyboardShown) {
            if (!keyboardShown.element) {
                keyboardShown.element = true
                view.post(KeyboardShownRunnable(callback))
            }
        } else {
            if (keyboardShown.element) {
                keyboardShown.element = false
                view.post(StateRunnable(callback, 0))
            }
        }
    }
}
