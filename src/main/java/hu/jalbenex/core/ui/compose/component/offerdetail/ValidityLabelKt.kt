package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.extensions.buildRemoteStringAnnotatedString
import hu.jalbenex.core.ui.compose.extensions.remoteStringResource
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.util.remoteDateFormat

/**
 * Displays the validity end date for the offer, if one exists.
 *
 * No-ops when [CouponItem.validity] is null.
 *
 * @param offer The offer item containing the validity end date.
 */
@Composable
public fun ValidityLabel(offer: CouponItem) {
  val end = offer.validity
  // With no end date nothing is emitted, so the label takes no space in the layout.
  if (end != null) {
    // String resource ids: the date pattern, then the two validity texts.
    val plainText = remoteDateFormat(
      LocalContext.current,
      2132083542,
    ).format(end)
    // The formatted date is the only format argument, and both validity texts receive this same
    // array.
    val args = arrayOf<Any?>(
      plainText,
    )
    // Both validity texts are resolved with the same date before being combined into one annotated
    // string.
    val text = buildRemoteStringAnnotatedString(
      remoteStringResource(
        args,
        2132084152,
      ),
      remoteStringResource(
        args,
        2132084153,
      ),
    )
    // Unlike the title, this text is not stretched to full width and uses the label style.
    Text(
      text = text,
      modifier = Modifier.padding(
        horizontal = 16.dp,
        vertical = 6.dp,
      ),
      color = if (offer.isEnabled) {
        LocalColorModeScheme.current.textPrimary
      } else {
        LocalColorModeScheme.current.textDisabled
      },
      style = LocalTypographyScheme.current.label,
    )
  }
}
