package app.ui.text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringForArgs

/** The app's string [id] as its remote texts give it (else the bundled one), formatted with [args]. */
@Composable
fun appStringResource(@StringRes id: Int, vararg args: Any): String = getRemoteStringForArgs(*args, id = id)
