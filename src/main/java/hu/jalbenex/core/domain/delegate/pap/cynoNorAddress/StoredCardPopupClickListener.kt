/*
 * Reports the holder's card through the callback when clicked, then dismisses the popup.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import android.view.View
import android.widget.PopupWindow

import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

internal class StoredCardPopupClickListener(
    val popupWindow: PopupWindow,
    val callback: (Any) -> Unit,
    val holder: AdapterDelegateViewHolder<StoredCard>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The item is read at click time, so a rebound holder reports the card it currently shows.
        callback(holder.item)
        popupWindow.dismiss()
    }
}
