/*
 * Binds the empty-list row of the payment details list. It reads the holder's current item as a
 * PaymentDetailsEmptyListItem and sets the icon from it. It then turns the title and instruction
 * resources into text through StringResources, using the holder's context.
 */
package payment.ui

import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import app.di.factory.StringResources
import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsEmptyListItem

class EmptyListBinder : Function1<List<Any>, Unit> {
    /**
     * The views are captured once per holder and reused on every bind.
     */
    private val icon: ImageView
    private val holder: AdapterDelegateViewHolder<*>
    private val titleView: TextView
    private val instructionView: TextView

    constructor(
        titleView: TextView,
        holder: AdapterDelegateViewHolder<*>,
        instructionView: TextView,
        icon: ImageView
    ) {
        this.icon = icon
        this.holder = holder
        this.titleView = titleView
        this.instructionView = instructionView
    }

    /**
     * The payload list is ignored, so every bind rewrites all three views. A holder item of
     * another type throws ClassCastException, so the row must be selected by
     * EmptyListItemPredicate.
     */
    override fun invoke(items: List<Any>) {
        val item = holder.item as PaymentDetailsEmptyListItem
        icon.setImageResource(item.iconResource)
        val titleResource = (holder.item as PaymentDetailsEmptyListItem).titleResource
        val context = holder.context

        val title = StringResources.getString(titleResource, context, false)

        titleView.text = title

        val instruction = (holder.item as PaymentDetailsEmptyListItem).instructionResource
        val instructionText = StringResources.getString(instruction, context, false)
        instructionView.text = instructionText
    }
}
