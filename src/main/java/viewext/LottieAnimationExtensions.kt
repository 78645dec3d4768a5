package viewext

import com.airbnb.lottie.LottieAnimationView

/** Plays the loading animation from its start. */
fun LottieAnimationView.startAnimation() = playAnimation()

/** Stops the loading animation. */
fun LottieAnimationView.stopAnimation() = cancelAnimation()
