/*
 * Renders a card inviting the user to turn on personalised coupon offers: an icon, a title, body
 * text, a link button and a close icon in one row. The texts come from remoteString lookups keyed
 * by string resource ids, and the colours, shapes and typography come from the theme's composition
 * locals. The composable keeps no state and hands both user actions straight to the caller's
 * callbacks.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.LinkButton
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.util.remoteStringById as remoteString
import hu.jalbenex.core.R

/**
 * The caller decides what both presses do: onLinkPress goes to the link button and onClosePress to
 * the close icon.
 */
@Composable
fun PersonalizedOfferConsent(onLinkPress: () -> Unit, onClosePress: () -> Unit, modifier: Modifier = Modifier, consented: Boolean = true) {
    // fillMaxSize followed by wrapContentHeight makes the card take the full width while its
    // height shrinks to fit the content. The caller's modifier is chained after the background and
    // padding, so it applies inside the padded card area rather than around it.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .background(color = LocalColorModeScheme.current.backgroundColor, shape = LocalShapeScheme.current.cardShape)
            .padding(start = 20.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_coupon_consent),
            contentDescription = "consentIcon"
        )
        // weight(1f) gives the text column all the width left over after the two icons, which
        // keeps the close icon at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = remoteString(R.string.coupon_consent_personalisation, LocalContext.current, false),
                color = LocalColorModeScheme.current.neutralDarkBlue,
                style = LocalTypographyScheme.current.titleStyle
            )
            // The vertical padding separates the body text from the title above and the link
            // below.
            Text(
                text = remoteString(R.string.coupon_consent_activate, LocalContext.current, false),
                color = LocalColorModeScheme.current.neutralDarkBlue,
                style = LocalTypographyScheme.current.bodyStyle,
                modifier = Modifier
                    .padding(vertical = 8.dp)
            )
            LinkButton(
                text = remoteString(R.string.coupon_consent_activate_link, LocalContext.current, false),
                onPress = onLinkPress
            )
        }
        // This image is aligned to the top while the rest of the row is centred vertically, and it
        // is the only element in the card that responds to a plain tap.
        Image(
            painter = painterResource(id = R.drawable.ic_coupon_consent_close),
            contentDescription = "closeButton",
            modifier = Modifier
                .align(alignment = Alignment.Top)
                .clickable(onClick = onClosePress)
        )
    }
}
