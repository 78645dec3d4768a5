package app.di.factory

import android.content.Context
import androidx.annotation.StringRes

/** The text of [textRes] as the app shows it (remote translation first), see [StringResources]. */
internal fun resolveString(@StringRes textRes: Int, context: Context, hideWhenEmpty: Boolean): String =
    StringResources.getString(textRes, context, hideWhenEmpty)
