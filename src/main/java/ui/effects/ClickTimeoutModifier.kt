/*
 * Calls onClick once the scroll has been at rest for 100 ms. A nested-scroll connection clears one
 * remembered flag when a scroll or fling starts and sets it again when a fling ends. The
 * LaunchedEffect is keyed on that flag, so every change cancels the pending wait and starts the
 * effect again.
 */
package ui.effects

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.delay

// onClick körs 100 ms efter start och efter varje avslutad fling, om ingen ny scroll påbörjats under tiden.
fun Modifier.clickTimeout(onClick: () -> Unit): Modifier = composed {
    val isVisible = remember { mutableStateOf(true) }

    LaunchedEffect(isVisible.value) {
        if (isVisible.value) {
            // If the key changes before the wait ends, this coroutine is cancelled and onClick is
            // skipped, e.g. when a scroll starts 60 ms in.
            delay(100)
            onClick()
        }
    }

    nestedScroll(object : NestedScrollConnection {
        override suspend fun onPreFling(available: Velocity): Velocity {
            isVisible.value = false
            return super.onPreFling(available)
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            // Going from false to true changes the effect key, which starts a fresh 100 ms wait.
            isVisible.value = true
            return super.onPostFling(consumed, available)
        }

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Each scroll step clears the flag. Returning the default consumes none of the scroll.
            isVisible.value = false
            return super.onPreScroll(available, source)
        }
    })
}
