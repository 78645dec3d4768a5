/*
 * A holder-setup block for label rows. It finds the text view once and binds a LabelTextBinder
 * that fills it on each bind.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.RemoteTextView

val labelDelegateTextBinder: AdapterDelegate<*>.() -> Unit = {
    val textView: RemoteTextView = findViewById(R.id.text_view)
    bind(LabelTextBinder(this, textView))
}
