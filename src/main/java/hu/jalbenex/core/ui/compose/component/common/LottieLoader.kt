/*
 * Embeds a full-size loading animation in Compose by inflating the lottie_loader Android layout
 * through AndroidView.
 */
package hu.jalbenex.core.ui.compose.component.common

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import hu.jalbenex.core.ui.R

/**
 * The lint warning for inflating with a null root is suppressed because AndroidView hosts the
 * inflated view and gives it its layout.
 */
@SuppressLint("InflateParams")
@Composable
fun LottieLoader() {
    AndroidView(
        { context ->
            LayoutInflater.from(context).inflate(R.layout.lottie_loader, null, false)
        },
        modifier = Modifier.fillMaxSize()
    )
}
