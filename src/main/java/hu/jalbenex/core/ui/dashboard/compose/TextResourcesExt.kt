package hu.jalbenex.core.ui.dashboard.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import hu.jalbenex.core.data.network.model.loyalty.TextResources
import hu.jalbenex.core.util.remoteStringByKey

/** The remote text of this copy key with its values in the placeholders. */
@ReadOnlyComposable
@Composable
fun TextResources.getParameterizedString(): String {
    val copy = remoteStringByKey(LocalContext.current, key, false)
    return if (args.isEmpty()) copy else copy.format(*args.toTypedArray())
}
