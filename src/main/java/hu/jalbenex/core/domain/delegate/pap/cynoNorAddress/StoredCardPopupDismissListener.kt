package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import android.view.View
import android.widget.PopupWindow

import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/**
 * [View.OnClickListener] responsible for giving a callback with a [StoredCard] and
 * closing the given [PopupWindow]
 *
 * @property popupWindow the opened popup window
 * @property callback callback given
 * @property holder the stored card holder
 */
internal class StoredCardPopupDismissListener(
    val popupWindow: PopupWindow,
    val callback: (Any) -> Unit,
    val holder: AdapterDelegateViewHolder<StoredCard>,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The card is read from the holder on each click, so a recycled holder reports its current
        // item. The popup closes only after the callback returns.
        callback(holder.item)
        popupWindow.dismiss()
    }
}
