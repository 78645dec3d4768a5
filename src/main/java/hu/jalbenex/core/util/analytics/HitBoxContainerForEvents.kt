/*
 * Lets an activity supply the view whose visible area bounds hit-box checks.
 */
package hu.jalbenex.core.util.analytics

import android.view.View

interface HitBoxContainerForEvents {
    fun getHitBoxView(): View
}
