/*
 * Handles a click for one of three fragments, chosen by listenerType. 0 tracks the toggled view
 * type on MileTorFragment and then launches the toggle. 1 opens the FAQ gateway link from
 * ContactMainFragment with a transition on its needHelp view. Any other value acts on an l_2
 * fragment. The fragment is cast to the type its listenerType implies, so a mismatched pair throws
 * ClassCastException at click time.
 */
package app.miletor

import android.view.View
import androidx.fragment.app.Fragment
import app.base.launchSafely
import app.di.factory.GatewayLinkLauncher
import app.ui.common.FragmentHelper
import com.adyen.checkout.dropin.internal.ui.l_2
import hu.jalbenex.core.ui.contactmain.ContactMainFragment
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.util.GatewayLinkType
import hu.jalbenex.core.util.analytics.event.ViewTypeChangeEvent

class ActionClickListener(
    val fragment: Fragment,
    // Selects which fragment's click handling runs
    val listenerType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (listenerType) {
            0 -> {
                val mileTor = fragment as MileTorFragment
                // The event carries the tracking name of the toggled type, read before the toggle
                // coroutine runs, so it names the type the view is switching to.
                mileTor.analyticsManager.track(
                    ViewTypeChangeEvent(mileTor.viewModel.currentState.viewType.toggled().trackingName)
                )
                val viewModel = mileTor.viewModel
                launchSafely(viewModel, ToggleViewTypeCoroutine(viewModel, null))
            }
            1 -> {
                val contactMain = fragment as ContactMainFragment
                val context = contactMain.requireContext()
                val type = GatewayLinkType.FAQ
                // The binding is asserted non-null, so a click after the view binding is cleared
                // throws.
                val needHelp = contactMain.binding!!.needHelp
                GatewayLinkLauncher.open(
                    context,
                    type,
                    2132019185,
                    FragmentHelper.transitionOptions(contactMain, needHelp)
                )
            }
            else -> {
                val dropInFragment = fragment as l_2
                // The result of V().y() decides which of W()'s two calls runs.
                if (dropInFragment.V().y()) {
                    dropInFragment.W().m()
                } else {
                    dropInFragment.W().r()
                }
            }
        }
    }
}
