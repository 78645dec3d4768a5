/*
 * Returns a bind callback that casts the holder's item to Label and sets its label through the
 * remote text setter. Payloads are ignored.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.domain.model.dashboard.Label
import hu.jalbenex.core.ui.common.RemoteTextView

fun LabelTextBinder(
    holder: AdapterDelegate<*>,
    textView: RemoteTextView
): (List<Any>) -> Unit = {
    val label = (holder.item as Label).label
    textView.setTextRemote(label)
}
