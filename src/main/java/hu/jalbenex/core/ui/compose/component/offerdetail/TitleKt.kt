package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

/**
 * Displays the offer title text. The color depends on whether the offer is enabled.
 * The text is center-aligned and laid out at full width.
 *
 * @param offer The offer containing the title to display.
 */
@Composable
public fun Title(offer: CouponItem) {
  // Disabled offers keep the title visible but switch it to the disabled text color, the same rule
  // the validity label follows.
  val title: String = offer.detailTitle
  // fillMaxWidth is what lets TextAlign.Center center the title across the row; a text box that
  // only wraps its content has nowhere to center within.
  Text(
    text = title,
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        horizontal = 16.dp,
        vertical = 6.dp,
      ),
    color = if (offer.isEnabled) {
      LocalColorModeScheme.current.textPrimary
    } else {
      LocalColorModeScheme.current.textDisabled
    },
    textAlign = TextAlign.Center,
    style = LocalTypographyScheme.current.title,
  )
}
