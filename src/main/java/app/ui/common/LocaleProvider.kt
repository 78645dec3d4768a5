package app.ui.common

import android.content.Context
import android.content.res.Configuration

/** The app's display settings as the screens read them. */
class LocaleProvider {
    companion object {
        /** Whether the context shows the dark theme (BadgeItemBinder loads a badge's dark image then). */
        @JvmStatic
        fun isDarkMode(context: Context): Boolean =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
