/*
 * Renders MinigameComposable into the ComposeView on each bind and passes along the holder and the
 * content callback.
 */
package app.dashboard.items

import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import app.ui.compose.setContentSetter

class ComposeHostBinder(
    private val composeView: ComposeView,
    private val holder: AdapterDelegate<*>,
    private val content: (Any) -> Unit
) : Function1<List<Any>, Unit> {
    /**
     * The payload list is ignored, and the whole content is set again each time.
     */
    override fun invoke(it: List<Any>) {
        composeView.setContentSetter {
            MinigameComposable(holder, content)
        }
    }
}
