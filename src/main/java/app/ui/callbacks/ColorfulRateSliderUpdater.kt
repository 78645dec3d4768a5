/*
 * Asks the slider to refresh on every update frame of the ValueAnimator it is attached to.
 */
package app.ui.callbacks

import android.animation.ValueAnimator
import hu.jalbenex.core.ui.common.ColorfulRateSliderView

internal class ColorfulRateSliderUpdater(private val slider: ColorfulRateSliderView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        slider.refresh()
    }
}
