/*
 * Registers a SectionBinder on the holder. The binder gets the analytics manager, the holder, and
 * a SectionHeaderBinder that ties the same holder to the section click handler.
 */
package app.dashboard.items

import app.analytics.AnalyticsManager
import app.dashboard.actions.SectionClickHandler
import app.ui.adapter.dsl.AdapterDelegate
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SectionDelegate(
    private val handler: SectionClickHandler,
    private val dispatcher: AnalyticsManager
) : Function1<AdapterDelegate, Unit> {
    override fun invoke(holder: AdapterDelegate) {
        holder.bind(SectionBinder(dispatcher, holder, SectionHeaderBinder(holder, handler)))
    }
}
