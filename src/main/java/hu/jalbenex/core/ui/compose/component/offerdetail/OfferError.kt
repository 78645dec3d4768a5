/*
 * Renders the error block of the offer detail screen as a centered column holding an 88 dp image
 * and a single line of text. Both come from the given OfferErrorType, which supplies a drawable
 * resource id for the image and a string resource id for the text.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme as LocalColor
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme as LocalTypography

@Composable
internal fun OfferError(type: OfferErrorType) {
    // The column fills the width with 16 dp side and 24 dp vertical padding, spacedBy leaves 8 dp
    // between image and text, and CenterHorizontally centers both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(88.dp),
            painter = painterResource(id = type.icon),
            contentDescription = "errorIcon",
        )
        // type.text is a resource id resolved through getRemoteStringFor, and the color and style
        // are read from the LocalColor and LocalTypography composition locals.
        Text(
            text = getRemoteStringFor(type.text),
            color = LocalColor.current.neutralDefaultEnabled,
            style = LocalTypography.current.h11,
        )
    }
}
