/*
 * Draws one 40dp stamp icon turned by the given angle in degrees. A challenge without an iconUrl
 * shows the local drawable of its type. One with a URL is loaded through Glide, which gets a
 * loading placeholder only in inspection mode.
 */
package hu.jalbenex.core.ui.challenges.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ChallengeDetails

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun StampIcon(challenge: ChallengeDetails, rotation: Float) {
    // Rotation is a drawing transform, so the icon keeps its 40dp layout slot and its corners may
    // reach past it.
    val modifier = Modifier
        .size(40.dp)
        .rotate(rotation)

    if (challenge.iconUrl == null) {
        Image(
            painter = painterResource(challenge.type.icon),
            contentDescription = null,
            modifier = modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    } else {
        GlideImage(
            model = challenge.iconUrl,
            contentDescription = null,
            modifier = modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            loading =
                if (LocalInspectionMode.current) {
                    // In inspection mode, as in IDE previews, a bundled drawable shows while the
                    // image loads; at runtime no loading placeholder is set.
                    placeholder(R.drawable.intro_4_frame)
                } else {
                    null
                },
        )
    }
}
