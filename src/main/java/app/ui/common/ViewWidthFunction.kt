/*
 * Maps a view to its current laid-out width in pixels, which TabWidthAdjuster sums across the
 * tabs.
 */
package app.ui.common

import android.view.View

class ViewWidthFunction : (View) -> Int {
    override fun invoke(view: View): Int {
        return view.width
    }
}
