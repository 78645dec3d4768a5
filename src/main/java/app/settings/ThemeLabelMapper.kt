package app.settings

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.data.network.model.DayNightMode
import app.di.factory.StringResources

/**
 * Converts a day/night mode into the label shown in the theme options.
 */
class ThemeLabelMapper(
    private val delegate: AdapterDelegate<*>,
) : (DayNightMode) -> String {
    /**
     * Resolves the mode's string resource against the adapter's context on every call.
     */
    override fun invoke(data: DayNightMode): String =
        StringResources.getString(data.stringResource, delegate.context, false)
}
