/*
 * Shows a centered, full-screen empty or error state for a list, built from the icon, title and
 * optional description resources of a ListErrorType. The title and description strings are
 * resolved through getRemoteStringFor, and colors and typography come from the theme composition
 * locals.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

@Composable
fun ListErrorView(
    type: ListErrorType,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained after the fixed size and padding, so it adds to them rather
    // than replacing them. The larger bottom padding lifts the content above the true vertical
    // center.
    Column(
        Modifier
            .fillMaxSize()
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 112.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(type.iconRes),
            "noCouponsIcon"
        )
        Text(
            getRemoteStringFor(type.titleRes),
            modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
            color = LocalColorModeScheme.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTypographyScheme.current.heading,
        )
        // When descriptionRes is null, only the icon and title are shown.
        type.descriptionRes?.let {
            Text(
                getRemoteStringFor(it),
                color = LocalColorModeScheme.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalTypographyScheme.current.body,
            )
        }
    }
}
