/*
 * Draws a labelled text field in the theme's colours, type and shapes, editing the text held in
 * the caller's TextFieldState. Giving onClick turns the whole column into one click target and
 * disables the inner field, so a tap runs the handler and never starts typing.
 */
package hu.jalbenex.core.ui.compose.component.common.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

/**
 * A text field with its [label] above it, over [textFieldState]. [onClick] runs on a tap anywhere on it (a read-only
 * field opens its picker that way).
 */
@Composable
fun CoreTextField(
    label: String,
    textFieldState: TextFieldState,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val colors = LocalColorModeScheme.current
    val typography = LocalTypographyScheme.current
    // clickable is added only when there is a handler, so plain fields get no ripple or click
    // semantics.
    Column(modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)) {
        Text(text = label, color = colors.textColor, style = typography.label)
        // enabled follows onClick, not readOnly: any field with onClick cannot be focused or
        // edited, even when readOnly is false, while readOnly alone keeps the field focusable.
        BasicTextField(
            state = textFieldState,
            readOnly = readOnly,
            enabled = onClick == null,
            lineLimits = if (singleLine) TextFieldLineLimits.SingleLine else TextFieldLineLimits.Default,
            textStyle = typography.body.copy(color = colors.textColor),
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
                .background(colors.backgroundSecondary, LocalShapeScheme.current.medium).padding(12.dp),
        )
    }
}
