/*
 * Binds one badge cell in a group's grid. It runs on every bind, ignores the payload list and
 * reads the current item and context from the holder. It sets the translated title and chooses the
 * icon source and the title color from whether the badge status is ACTIVE. It also routes card
 * clicks to the callback.
 */
package ui.badges

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di.factory.StringResources
import app.ui.common.LocaleProvider
import app.ui.views.setClickAction
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus

internal class BadgeItemBinder(
    private val titleView: TextView,
    private val holder: AdapterDelegateViewHolder<BadgeItem>,
    private val iconView: ImageView,
    private val cardLayout: ConstraintLayout,
    private val onClick: (BadgeItem) -> Unit
) : Function1<List<Any>, Unit> {

    override fun invoke(list: List<Any>) {
        val item = holder.item
        val context = holder.context
        // The title goes through StringResources.translate with false as the third argument before
        // it is shown.
        val translatedTitle = StringResources.translate(context, item.title, false)
        titleView.text = translatedTitle

        // Aktiva badges laddar sin bild, övriga visar platshållaren.
        val isAvailable = item.status == LoyaltyBadgeStatus.ACTIVE
        if (isAvailable) {
            // Badge ikonen byts om beroende på valt läge (mörkt tema eller inte).
            Glide.with(context)
                .load(if (LocaleProvider.isDarkMode(context)) item.imageDarkMode else item.image)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(iconView)
        } else {
            // Every status other than ACTIVE ends up here.
            iconView.setImageResource(R.drawable.ic_placeholder)
        }
        // There are two fixed colors: the first is for ACTIVE badges and the second is for every
        // other status.
        val titleColor = if (isAvailable) R.color.l104D88 else R.color.lB5BFE3
        titleView.setTextColor(ContextCompat.getColor(context, titleColor))

        // holder.item is read when the click fires, not at bind time, so the callback gets the
        // item the holder has then.
        cardLayout.setClickAction { onClick(holder.item) }
    }
}
