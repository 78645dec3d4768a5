package app.ui.callbacks

import android.view.View
import hu.jalbenex.core.ui.common.CorePinInputView
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderData
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

/**
 * A click dispatcher that behaves differently based on the [kind] of dispatcher:
 *
 * - `kind = 0`: Handles PIN input key presses.
 * - `kind != 0`: Handles navigation between onboarding pages or ending the onboarding flow.
 *
 * Instances of this class implement [View.OnClickListener] and are intended to be used
 * as listeners for specific views.
 *
 * @property target The target object associated with the click behavior.
 * @property kind Discriminator flag determining the click behavior.
 */
class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Handles the click action depending on [kind].
     *
     * - For PIN input (`kind = 0`), calls [CorePinInputView.onKeyPressed] with the key tag from the clicked view.
     * - For onboarding navigation, either moves to the next page or ends the onboarding flow
     *   by starting the [SetupFlowLoaderDialogFragment].
     */
    override fun onClick(v: View) {
        // Any kind other than 0 takes the onboarding branch. A target of the wrong type throws
        // ClassCastException.
        if (kind == 0) {
            (target as CorePinInputView).onKeyPressed(v.tag as String)
        } else {
            val targetFragment = target as PapOnboardingFragment
            val binding = targetFragment.binding
            // `!!` throws if the fragment's binding is null.
            val viewPager2Position = binding!!.viewPager.currentItem
            val pagerAdapterSize = targetFragment.pages.size

            // With 3 pages, position 2 finishes and positions 0–1 advance. With no pages, -1 never
            // matches, so it always advances.
            if (viewPager2Position == pagerAdapterSize - 1) {
                // The event is logged before the loader dialog is shown.
                targetFragment.viewModel.analytics.logEvent("pap_onboarding_finished", null)
                val startingPoint = targetFragment.args.setupFlowStartingPoint
                SetupFlowLoaderDialogFragment.show(
                    targetFragment,
                    SetupFlowLoaderData(
                        startingPoint,
                        TypeOfPayment.Fueling
                    )
                )
            } else {
                // Smooth-scrolls one page forward.
                targetFragment.binding!!.viewPager.setCurrentItem(targetFragment.binding!!.viewPager.currentItem + 1, true)
            }
        }
    }
}
