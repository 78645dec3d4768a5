/*
 * Binds a PAP onboarding page the same way as OnboardingBinder, but with its own tag prefix. It
 * sets the animation, the title and an optional description, then tags the view with the item's
 * index in items.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import onboarding.OnboardingItem

class PapOnboardingBinder(
    private val animationView: LottieAnimationView,
    private val holder: BaseViewHolder<OnboardingItem>,
    private val titleView: TextView,
    private val items: List<OnboardingItem>,
    private val descriptionView: TextView
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val item = holder.item
        animationView.setAnimation(item.animationRes)
        titleView.text = item.title
        // Visibility is set in both branches because a recycled holder keeps the state left by the
        // previous item.
        item.description.let {
            if (it != null) {
                descriptionView.isVisible = true
                descriptionView.text = it
            } else {
                descriptionView.isVisible = false
            }
        }
        // The first item gets the tag "PAP_ONBOARDING_ITEM_PREFIX0"; an item not found in items
        // gets the suffix -1.
        animationView.tag = "PAP_ONBOARDING_ITEM_PREFIX" + items.indexOf(holder.item)
    }
}
