package app.di.factory

import android.content.Context
import androidx.annotation.StringRes
import hu.jalbenex.core.CoreApplication
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Resolves the app's texts: the remote translation loaded for a string resource's name wins over
 * the text bundled with the app.
 */
object StringResources {

    /**
     * The text for [textRes]. An empty remote translation is returned only when [hideWhenEmpty]
     * allows empty texts; otherwise the bundled text is used instead.
     */
    fun getString(@StringRes textRes: Int, context: Context, hideWhenEmpty: Boolean): String {
        val application = context.applicationContext as? CoreApplication
        val remote = application?.languageManager
            ?.getTranslation(context.resources.getResourceEntryName(textRes))
        return when {
            remote == null -> context.getString(textRes)
            remote.isEmpty() && !hideWhenEmpty -> context.getString(textRes)
            else -> remote
        }
    }

    /** [getString] under the name the billing list binder (app/authorization/SignUpResultHandler) calls it by. */
    fun resolve(@StringRes textRes: Int, context: Context, hideWhenEmpty: Boolean): String =
        getString(textRes, context, hideWhenEmpty)

    /**
     * The remote translation of a text key the backend sends (a badge's title); the key itself where no
     * translation is loaded, or where it is empty and [hideWhenEmpty] doesn't allow empty texts.
     */
    fun translate(context: Context, key: String, hideWhenEmpty: Boolean): String {
        val remote = (context.applicationContext as? CoreApplication)?.languageManager?.getTranslation(key)
        return if (remote == null || remote.isEmpty() && !hideWhenEmpty) key else remote
    }

    /** The text for [textRes] as [getString] gives it, with [formatArgs] in its placeholders. */
    fun formatString(@StringRes textRes: Int, context: Context, vararg formatArgs: Any): String =
        String.format(getString(textRes, context, false), *formatArgs)

    /** A date format with the pattern that [patternRes] holds, as [getString] gives it, in the app's language. */
    fun dateFormat(context: Context, @StringRes patternRes: Int): SimpleDateFormat =
        SimpleDateFormat(getString(patternRes, context, false),
            (context.applicationContext as? CoreApplication)?.languageManager?.getLocale() ?: Locale.getDefault())
}
