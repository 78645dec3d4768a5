/*
 * Routes a contact click by listenerType. 0 navigates MileTorFragment's nav controller to a fixed
 * destination through navigateSafely. 1 tracks a get-in-touch tap and navigates from
 * ContactMainFragment with a transition on the getInTouchWithUs view. Any other value calls o() on
 * W() of an l_2 fragment. The fragment is cast to the type the listenerType implies, so a mismatch
 * throws ClassCastException.
 */
package app.miletor

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import app.ui.common.FragmentHelper
import com.adyen.checkout.dropin.internal.ui.l_2
import hu.jalbenex.core.ui.contactmain.ContactMainFragment
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.util.analytics.event.ContactTapEvent

class ContactClickListener(
    val fragment: Fragment,
    // Selects which fragment's click handling runs
    val listenerType: Int
) : View.OnClickListener {

    override fun onClick(item: View?) {
        when (listenerType) {
            0 -> {
                val fr = fragment as MileTorFragment
                navigateSafely(2131362067, fr.findNavController(), null)
            }
            1 -> {
                val fr = fragment as ContactMainFragment
                // The tap is tracked before navigation starts, so it is recorded even if the
                // navigation call throws.
                fr.analyticsManager.track(ContactTapEvent(ContactTapEvent.Location.get_in_touch_with_us))
                val navAction = ActionOnlyNavDirections(2131361908)
                // The binding is asserted non-null here, so this path throws if the view has been
                // torn down.
                FragmentHelper.navigate(
                    fr,
                    navAction,
                    fr.binding!!.getInTouchWithUs,
                    2132020234,
                    false
                )
            }
            else -> {
                (fragment as l_2).W().o()
            }
        }
    }
}
