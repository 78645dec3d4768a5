package app.ui.text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The app's string [id], formatted with [args]. */
@Composable
fun appStringResource(@StringRes id: Int, vararg args: Any): String = stringResource(id, *args)
