package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A Lottie view that plays a start animation once and then loops a second one: the swap is
 * `app.ui.callbacks.StartAndLoopAnimationJob` (its compositions loaded) posting
 * `app.ui.callbacks.LottieLoopStarter`, whose listener loops the second composition.
 */
class StartAndLoopLottieView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs)
