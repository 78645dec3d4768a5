/*
 * Loads two Lottie compositions from raw resources in child coroutines, waits until at least
 * minDurationMs has passed since loading began, then posts a LottieLoopStarter with both
 * compositions to the view. AnimationSwapListener switches the view to its composition when the
 * current animation ends and loops it forever.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import hu.jalbenex.core.ui.common.StartAndLoopLottieView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class StartAndLoopAnimationJob(
    private val minDurationMs: Long,
    private val view: StartAndLoopLottieView,
    private val styleId: Int,
    private val sizeId: Int
) {
    /**
     * An extension on CoroutineScope so the two loads are children of the caller's scope; whether
     * they overlap depends on that scope's dispatcher.
     */
    suspend fun CoroutineScope.invoke() {
        val startTime = System.currentTimeMillis()

        val deferredStyle = async {
            // A failed load gives a null value, and the !! then throws.
            LottieCompositionFactory.fromRawResSync(view.context, styleId).value!!
        }

        val deferredSize = async {
            LottieCompositionFactory.fromRawResSync(view.context, sizeId).value!!
        }

        val styleComposition = deferredStyle.await()
        val sizeComposition = deferredSize.await()


        val endTime = System.currentTimeMillis()
        val timePassed = endTime - startTime
        // Example: minDurationMs 1500 and loading took 400 ms gives a 1100 ms delay; if loading
        // took 2000 ms the result is -500 and delay returns at once.
        val timeRemaining = minDurationMs - timePassed

        delay(timeRemaining)

        // Posting makes the view work run on the view's thread instead of the coroutine's.
        view.post(LottieLoopStarter(view, styleComposition, sizeComposition))
    }

    class AnimationSwapListener(
        private val view: StartAndLoopLottieView,
        private val composition: LottieComposition
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        /**
         * Unregisters first so that no later end event repeats the swap, then plays the
         * composition with an infinite repeat count.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.removeAnimatorListener(this)
            view.setComposition(composition)
            view.repeatCount = ValueAnimator.INFINITE
            view.playAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }
}
