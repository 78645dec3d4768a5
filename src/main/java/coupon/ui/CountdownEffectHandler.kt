/*
 * Serves as a DisposableEffect body: it starts the countdown timer and returns a disposable that
 * cancels that same timer on dispose.
 */
package coupon.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class CountdownEffectHandler(private val timer: CouponCountdownTimer) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        timer.start()
        return CountdownDisposable(timer)
    }
}
