package app.ui.callbacks

import android.view.View

/**
 * Listener called when a view is clicked.
 */
class ClickCallbackListener(
    /**
     * A callback function to be invoked when a view is clicked.
     */
    private val callback: (View) -> Unit
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that has been clicked.
     */
    override fun onClick(view: View) {
        // Every click reaches the callback; there is no debouncing.
        callback(view)
    }
}
