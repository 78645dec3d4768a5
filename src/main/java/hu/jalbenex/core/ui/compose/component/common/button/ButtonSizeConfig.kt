package hu.jalbenex.core.ui.compose.component.common.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** CoreButton's sizes: its height and the padding around its text. */
enum class ButtonSizeConfig(val height: Dp, val horizontalPadding: Dp, val verticalPadding: Dp) {
    SMALL(32.dp, 12.dp, 6.dp),
    MEDIUM(40.dp, 16.dp, 8.dp),
    LARGE(48.dp, 24.dp, 12.dp),
}
