/*
 * Draws a full-width text strip with a background and text colour chosen by the caller, using the
 * theme's label typography.
 */
package coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import theme.ShimmerTheme

@Composable
fun renderLabel(background: Color, text: String, color: Color) {
    // The background is applied before the padding, so the colour also fills the padded area
    // around the text.
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .background(background)
                .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = text, color = color, style = ShimmerTheme.typography.label)
    }
}
