/*
 * Cancels the wrapped countdown timer when the Compose effect is disposed.
 */
package coupon.ui

import androidx.compose.runtime.DisposableEffectResult

class CountdownDisposable(private val t: CouponCountdownTimer) : DisposableEffectResult {
    override fun dispose() {
        t.cancel()
    }
}
