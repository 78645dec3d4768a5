/*
 * Renders an optional availability caption on the offer detail screen; its text is looked up by
 * key and its colour follows the enabled flag.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringForKey
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import java.util.Date

/**
 * Emits nothing unless both startDate and availabilityLabelId are non-null; the date itself is
 * only a gate and is never displayed.
 */
@Composable
fun AvailabilityLabel(startDate: Date?, availabilityLabelId: String?, isEnabled: Boolean) {
    // Show the availability label if offer has a start date
    if (startDate != null && availabilityLabelId != null) {
        // isEnabled only switches the colour; the label is shown either way.
        Text(
            text = getRemoteStringForKey(availabilityLabelId),
            color = if (isEnabled) LocalColorModeScheme.current.availabilityLabelEnabled else LocalColorModeScheme.current.availabilityLabelDisabled,
            modifier = Modifier.padding(
                top = 0.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            style = LocalTypographyScheme.current.availabilityLabelStyle
        )
    }
}
