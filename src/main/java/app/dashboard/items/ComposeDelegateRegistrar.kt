package app.dashboard.items

import androidx.compose.ui.platform.ComposeView
import app.ui.adapter.AdapterDelegate
import kotlin.jvm.functions.Function1

/**
 * Wires the compose_host view to a ComposeHostBinder.
 */
class ComposeDelegateRegistrar(
    private val content: (Any) -> Unit
) : Function1<AdapterDelegate, Unit> {

    override fun invoke(delegate: AdapterDelegate) {
        delegate.bind(
            ComposeHostBinder(
                delegate.findViewById<ComposeView>(R.id.compose_host),
                delegate,
                content
            )
        )
    }
}
