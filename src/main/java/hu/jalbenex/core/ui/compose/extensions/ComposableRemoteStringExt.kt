package hu.jalbenex.core.ui.compose.extensions

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.util.formatRemoteDate
import hu.jalbenex.core.util.remoteStringById
import hu.jalbenex.core.util.remoteStringByKey
import hu.jalbenex.core.util.remoteStringWithArgs
import java.text.SimpleDateFormat

@ReadOnlyComposable
@Composable
fun getRemoteSimpleDateFormat(@StringRes id: Int = R.string.remote_date_format): SimpleDateFormat {
    val context = LocalContext.current
    return formatRemoteDate(context, id)
}

@ReadOnlyComposable
@Composable
fun getRemoteStringFor(@StringRes id: Int, allowEmpty: Boolean = false): String {
    val context = LocalContext.current
    val str = remoteStringById(id, context, allowEmpty)
    // Only in previews, and only when empty is not allowed, the resource entry name is shown
    // instead of a blank string.
    return if (LocalInspectionMode.current && str.isEmpty() && !allowEmpty) {
        // In previews fall back to the resource name
        context.resources.getResourceEntryName(id)
    } else str
}

// The tier-o-meter's info box: the same, called on the string's id.
@ReadOnlyComposable
@Composable
fun Int.getRemoteStringFor(): String = getRemoteStringFor(this)

@ReadOnlyComposable
@Composable
fun getRemoteStringForKey(key: String): String {
    val context = LocalContext.current
    return remoteStringByKey(context, key, false)
}

/**
 * id follows the vararg, so callers must pass it as a named argument.
 */
@ReadOnlyComposable
@Composable
fun getRemoteStringForArgs(vararg args: Any, @StringRes id: Int): String {
    val context = LocalContext.current
    return remoteStringWithArgs(id, context, *args)
}

/** The same with the arguments handed over as one array (the coupon detail's remaining uses). */
@JvmName("getRemoteStringForArgArray")
@ReadOnlyComposable
@Composable
fun getRemoteStringForArgs(args: Array<out Any>, @StringRes id: Int): String = getRemoteStringForArgs(*args, id = id)

/** [getRemoteStringFor] under the name the discover tabs call it by. */
@ReadOnlyComposable
@Composable
fun getRemoteString(@StringRes id: Int): String = getRemoteStringFor(id)

/** [getRemoteStringFor] under the name the discover modals call it by. */
@ReadOnlyComposable
@Composable
fun composableRemoteString(@StringRes id: Int): String = getRemoteStringFor(id)
