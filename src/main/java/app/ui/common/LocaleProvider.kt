package app.ui.common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The app's display settings as the screens read them. */
class LocaleProvider(private val context: Context? = null) {

    // Tier celebrations (dd): the locale the app shows its texts in (TierEnterDialogFragment's captions).
    fun appLocale(): Locale = context!!.resources.configuration.locales[0]

    companion object {
        @JvmStatic
        fun from(context: Context) = LocaleProvider(context)

        /** Whether the context shows the dark theme (BadgeItemBinder loads a badge's dark image then). */
        @JvmStatic
        fun isDarkMode(context: Context): Boolean =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
