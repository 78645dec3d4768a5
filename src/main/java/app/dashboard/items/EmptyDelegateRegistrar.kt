package app.dashboard.items

import app.ui.adapter.AdapterDelegate
import kotlin.jvm.functions.Function1

/**
 * Registers no binder at all, unlike NoopDelegateRegistrar.
 */
class EmptyDelegateRegistrar : Function1<AdapterDelegate, Unit> {
    override fun invoke(delegate: AdapterDelegate) {
    }
}
