/*
 * Counts down once a second, writes the remaining time as text into a shared Compose state, and
 * disables the offer when the count ends.
 */
package coupon.ui

import android.annotation.SuppressLint
import android.os.CountDownTimer

import androidx.compose.runtime.MutableState

import hu.jalbenex.core.domain.model.CouponItem

import java.util.concurrent.TimeUnit

/**
 * endMillis is a duration in milliseconds, not an end timestamp.
 */
class CouponCountdownTimer(endMillis: Long, private val text: MutableState<String>, private val item: CouponItem) :
    CountDownTimer(
        endMillis,
        1000,
    ) {
    override fun onFinish() {
        item.disableOffer()
    }

    @SuppressLint("DefaultLocale")
    override fun onTick(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours)
        // For example, 3,725,000 ms gives hours 1, minutes 62-60=2 and seconds 3725-3720=5, shown
        // as 01:02:05. Below one hour, only MM:SS is shown.
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        text.value =
            if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
    }
}
