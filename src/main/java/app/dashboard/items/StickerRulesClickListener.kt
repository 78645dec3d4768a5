/*
 * Click listener for a sticker card that passes the binding's transitionHelper view and the bound
 * Sticker's rules to the click action. The clicked view is not used, and the item is read at click
 * time.
 */
package app.dashboard.items

import android.view.View
import app.databinding.StickerViews
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.data.network.model.loyalty.Sticker

class StickerRulesClickListener(
    val clickAction: Function2<View, String, Unit>,
    val viewBinding: StickerViews,
    val holder: AdapterDelegate<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickAction(
            viewBinding.transitionHelper,
            (holder.item as Sticker).stickerRules
        )
    }
}
