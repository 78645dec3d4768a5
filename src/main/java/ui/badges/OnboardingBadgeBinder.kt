/*
 * Binds one onboarding row. On each bind it reads the holder's current OnboardingItem, loads its
 * animation resource, sets the title and the optional subtitle, and tags the animation view with
 * the item's position in the items list passed to the constructor.
 */
package ui.badges

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import onboarding.OnboardingItem

internal class OnboardingBadgeBinder(
    private val animationView: LottieAnimationView,
    private val holder: AdapterDelegateViewHolder<OnboardingItem>,
    private val titleView: TextView,
    private val items: List<Any>,
    private val subtitleView: TextView
) : Function1<List<Any>, Unit> {

    override fun invoke(list: List<Any>) {
        // Hämtar aktuell onboarding-item och uppdaterar innehållet
        val item = holder.item
        animationView.setAnimation(item.animationRes)
        titleView.text = item.title

        // Subtitle visas bara om item faktiskt har ett värde
        item.description?.let {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = item.description
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        // Tagget innehåller itemets index i listan
        animationView.tag = "BADGE_ONBOARDING_ITEM_PREFIX${items.indexOf(holder.item)}"
    }
}
