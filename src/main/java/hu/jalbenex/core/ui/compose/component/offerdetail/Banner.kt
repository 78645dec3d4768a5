/*
 * Draws a full-width rectangular strip in a caller-chosen background colour, with text in a
 * caller-chosen colour styled by the theme's banner text style.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

@Composable
fun Banner(backgroundColor: Color, text: String, textColor: Color) {
    // The background is applied before the padding, so the colour also fills the 16dp side and
    // 12dp vertical insets; the text sits at the top start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 12.dp,
                bottom = 12.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(text = text, color = textColor, style = LocalTypographyScheme.current.bannerTextStyle)
    }
}
