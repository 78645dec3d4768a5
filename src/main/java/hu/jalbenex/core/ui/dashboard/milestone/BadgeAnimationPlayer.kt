/*
 * Hides the loop view, loads the loop animation set to repeat forever and shows the start view
 * before playing the start. When the start ends, its view is hidden and the loop view is shown and
 * started, so only one of the two is visible at a time.
 */
package hu.jalbenex.core.ui.dashboard.milestone

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Plays a tier badge's animation: [animationStart] once, then [animationLoop] over and over in its place
 * (the tier celebrations).
 */
class BadgeAnimationPlayer(
    private val animationStart: LottieAnimationView,
    private val animationLoop: LottieAnimationView,
) {
    fun play(@RawRes start: Int, @RawRes loop: Int) {
        // Invisible until the start ends, so the loop never shows over the start.
        animationLoop.visibility = View.INVISIBLE
        animationLoop.setAnimation(loop)
        animationLoop.repeatCount = LottieDrawable.INFINITE
        animationStart.visibility = View.VISIBLE
        animationStart.setAnimation(start)
        animationStart.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationStart.visibility = View.INVISIBLE
                animationLoop.visibility = View.VISIBLE
                animationLoop.playAnimation()
            }
        })
        animationStart.playAnimation()
    }
}
