/*
 * Shows a looping loading animation centred over a dark scrim that fills the available space. It
 * takes no parameters, so the caller shows or hides it by adding it to or removing it from
 * composition.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun FullscreenLoader() {
    Box(
        Modifier.fillMaxSize().background(
            Color.Black.copy(alpha = 0.3f),
        ), contentAlignment = Alignment.Center
    ) {
        // The composition is parsed from a raw resource and stays null until loading finishes, so
        // at first only the 30% black backdrop is visible.
        val loadingAnimation by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.search_loader))
        // Fixed at 114 dp and scaled with Fit to keep its proportions, it repeats until it leaves
        // composition.
        LottieAnimation(
            loadingAnimation,
            Modifier.size(114.dp),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}
