/*
 * Applies a shadow outline to the item view, with the outline width set by OutlineWidthUpdater
 * from the view's width at the moment this runs.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import app.ui.common.applyOutlineProviderWithShadowColor

class OutlineUpdateRunnable(private val holder: AdapterDelegate<*>) : Runnable {
    override fun run() {
        holder.itemView.applyOutlineProviderWithShadowColor(outlineProvider = OutlineWidthUpdater(holder) )
    }

}
