/*
 * Each click reads the holder's current item, so the callback gets the latest bound value. The
 * popup stays open until the callback finishes, then closes.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import android.view.View
import android.widget.PopupWindow

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class BillingAddressClickListener2(
        val popupWindow: PopupWindow,
        val callback: (Any?) -> Unit,
        val viewHolder: AdapterDelegateViewHolder<*>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val item = viewHolder.item
        callback.invoke(item)
        popupWindow.dismiss()
    }
}
