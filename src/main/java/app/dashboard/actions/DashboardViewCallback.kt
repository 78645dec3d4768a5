/*
 * Serves three single-argument callbacks from one class: branch picks the behaviour, and both
 * target and the argument p1 are cast to the types that behaviour needs.
 */
package app.dashboard.actions

import android.graphics.Bitmap
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ui.common.CoroutineUtils
import com.airbnb.lottie.LottieAnimationView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPromoCodeBinding
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragmentDirections.AdvertisementDialogFragment as AdvertisementDialogArgs
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment
import onboarding.OnboardingItem
import ui.badges.OnboardingBadgeBinder

class DashboardViewCallback(
    private val target: Any,
    private val branch: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (branch) {
            0 -> {
                val fragment = target as DashboardFragment
                val picture = p1 as Bitmap
                val navController = fragment.findNavController()
                // AdvertisementDialogArgs is an import alias here for
                // DashboardFragmentDirections.AdvertisementDialogFragment, not the class of that
                // name in this package.
                CoroutineUtils.launch(navController, AdvertisementDialogArgs(picture), null)
                return Unit
            }

            1 -> {
                val fragment = target as PromoCodeFragment
                val scrollToBottom = p1 as Boolean
                // The if is the return value: scrollBy yields Unit when scrolling, and the else
                // branch yields Unit too, so callers get Unit either way.
                return if (scrollToBottom) {
                    // The offset is space_xxl in pixels; binding!! on the next line throws when
                    // binding is null, so this needs the fragment's view to exist.
                    val offset = fragment.resources.getDimensionPixelOffset(R.dimen.space_xxl)
                    (fragment.binding!! as FragmentPromoCodeBinding).scrollView.scrollBy(0, offset)
                } else {
                    Unit
                }
            }

            else -> {
                val delegate = p1 as AdapterDelegateViewHolder<OnboardingItem>
                val imageView: LottieAnimationView = delegate.findViewById(R.id.badge_image)
                val dateTimeView: TextView = delegate.findViewById(R.id.date_time_label)
                val titleView: TextView = delegate.findViewById(R.id.title_label)
                val binder = OnboardingBadgeBinder(
                    imageView,
                    delegate,
                    dateTimeView,
                    target as List<Any>,
                    titleView
                )
                // In the adapterdelegates DSL, bind registers a block that runs on each later
                // bind, so the three views are looked up once per holder and then reused.
                delegate.bind(binder)
                return Unit
            }
        }
    }
}
