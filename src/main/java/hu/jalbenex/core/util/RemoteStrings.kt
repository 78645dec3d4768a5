package hu.jalbenex.core.util

import android.content.Context
import androidx.annotation.StringRes
import app.di.factory.StringResources
import hu.jalbenex.core.CoreApplication
import java.text.SimpleDateFormat
import java.util.Locale

/** The text for [id]: its remote translation, else the bundled one (see [StringResources]). */
fun getRemoteString(@StringRes id: Int, context: Context, allowEmpty: Boolean = false): String =
    StringResources.getString(id, context, allowEmpty)

/** [getRemoteString] with [args] in its placeholders. */
fun formatRemoteString(@StringRes id: Int, context: Context, vararg args: Any): String =
    StringResources.formatString(id, context, *args)

/** [getRemoteString] under the name the Compose helpers call it by. */
fun remoteStringById(@StringRes id: Int, context: Context, allowEmpty: Boolean): String =
    getRemoteString(id, context, allowEmpty)

/** [formatRemoteString] under the name the Compose helpers call it by. */
fun remoteStringWithArgs(@StringRes id: Int, context: Context, vararg args: Any): String =
    formatRemoteString(id, context, *args)

/** The text of the string resource named [key]: its remote translation, else the bundled one. */
fun remoteStringByKey(context: Context, key: String, allowEmpty: Boolean): String {
    val id = context.resources.getIdentifier(key, "string", context.packageName)
    if (id != 0) return getRemoteString(id, context, allowEmpty)
    return (context.applicationContext as? CoreApplication)?.languageManager?.getTranslation(key) ?: ""
}

/** A date format whose pattern is the text of [id]. */
fun formatRemoteDate(context: Context, @StringRes id: Int): SimpleDateFormat =
    SimpleDateFormat(getRemoteString(id, context), Locale.getDefault())
