package coupon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.domain.model.CouponItem

import java.util.Calendar

import theme.ShimmerTheme

@Composable
fun renderCountdown(offer: CouponItem) {
    // Offers without a time limit render no countdown.
    val ctl = offer.timeLimit ?: return

    // End time is today at endHour:endMinute:00.000 in the device's default time zone.
    val endCal = Calendar.getInstance()
    endCal.set(Calendar.HOUR_OF_DAY, ctl.endHour)
    endCal.set(Calendar.MINUTE, ctl.endMinute)
    endCal.set(Calendar.SECOND, 0)
    endCal.set(Calendar.MILLISECOND, 0)
    val endOfToday = endCal.timeInMillis
    val startMillis = Calendar.getInstance().timeInMillis
    // Once today's end time has passed, count down to the same time tomorrow
    val endMillis = if (endOfToday <= startMillis) endOfToday + 86_400_000L else endOfToday
    // For example, an 18:00 end checked at 18:30 rolls to tomorrow, giving 23h30m.
    val timeLeft = endMillis - startMillis

    val text = remember(offer) { mutableStateOf("") }
    // Built once per offer, so later recompositions for the same offer keep the first timeLeft.
    val countdownTimer = remember(offer) { CouponCountdownTimer(timeLeft, text, offer) }

    // Keyed on the timer: a new offer cancels the old timer and starts the new one; it is also cancelled when this leaves composition.
    DisposableEffect(countdownTimer) {
        val handler = CountdownEffectHandler(countdownTimer)
        handler(this)
    }

    // The timer keeps running even while this block is hidden.
    if (ctl.valid && offer.isEnabled())
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        ) {
            Text(
                text = stringResource(id = R.string.coupon_time_left),
                color = ShimmerTheme.colors.countdownLabel,
                style = ShimmerTheme.typography.label,
            )
            Text(text = text.value, color = ShimmerTheme.colors.countdownValue, style = ShimmerTheme.typography.body)
        }
}
