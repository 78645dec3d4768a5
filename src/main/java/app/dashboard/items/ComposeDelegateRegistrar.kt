/*
 * Sets up a Compose-hosted adapter item. It finds the ComposeView with id compose_host in the item
 * layout and binds a ComposeHostBinder that renders the minigame card there with the given content
 * callback.
 */
package app.dashboard.items

import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.R

class ComposeDelegateRegistrar(
    private val content: (Any) -> Unit
) : Function1<AdapterDelegate<*>, Unit> {

    override fun invoke(delegate: AdapterDelegate<*>) {
        delegate.bind(
            ComposeHostBinder(
                delegate.findViewById<ComposeView>(R.id.compose_host),
                delegate,
                content
            )
        )
    }
}
