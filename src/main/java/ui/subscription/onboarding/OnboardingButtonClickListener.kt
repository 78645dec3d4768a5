/*
 * Click handler whose work is picked by type, with target cast to match. Type 0 steps through
 * onboarding pages, type 1 dismisses a dialog, and any other type selects the first of two radio
 * buttons in the fuel amount options binding.
 */
package ui.subscription.onboarding

import android.app.Dialog
import android.view.View
import hu.jalbenex.core.databinding.FragmentSelectFuelAmountOptionsBinding as FuelOptionsBinding
import hu.jalbenex.core.databinding.FragmentSubscriptionOnboardingBinding as SubscriptionOnboardingBinding
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsFragment
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment

internal class OnboardingButtonClickListener(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = target
        when (type) {
            0 -> {
                val fragment = target as SubscriptionOnboardingFragment
                val root = fragment.binding as SubscriptionOnboardingBinding
                // With 3 pages the last index is 2: at item 2 onboarding completes, and at item 0
                // or 1 the pager moves on by one with smooth scrolling.
                if (root.pager.currentItem == fragment.pages.size - 1) {
                    fragment.completeOnboarding()
                } else {
                    root.pager.setCurrentItem(root.pager.currentItem + 1, true)
                }
            }

            1 -> {
                (target as Dialog).dismiss()
            }
            else -> {
                val fragment = target as SelectFuelAmountOptionsFragment
                val root = fragment.binding as FuelOptionsBinding
                root.firstRadio.setChecked(true)
                // Clearing the second radio explicitly keeps only the first one checked.
                root.secondRadio.setChecked(false)
            }
        }
    }
}
