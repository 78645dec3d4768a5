/*
 * On each back stack change, unless the shared handled flag is set, checks whether the entry named
 * tag is still on the back stack and, if it is gone, re-selects the remembered bottom navigation
 * item. Then, if the shared NavController holder has a controller with no current destination,
 * navigates it to its graph. The flag and index are Ref holders, so whoever else holds them can
 * change them and this listener reads the latest values on each call.
 */
package app.ui.callbacks

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import androidx.navigation.NavController
import hu.jalbenex.core.ui.common.CoreBottomNavigationView
import kotlin.jvm.internal.Ref

internal class BackStackChangeListener(
    private val handled: Ref.BooleanRef,
    private val navView: CoreBottomNavigationView,
    private val fragmentManager: FragmentManager,
    private val tag: String?,
    private val selectedIndex: Ref.IntRef,
    private val navController: MutableLiveData<NavController?>
) : OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (!handled.element) {
            // tag must be non-null whenever handled is false, or this throws.
            val popTag = tag!!
            val bottomNav = navView
            val fm = fragmentManager
            var found = false
            // Linear scan by name: with entries [home, cards] and tag "cards" nothing changes;
            // once "cards" is popped the scan fails and the stored item is selected again.
            for (i in 0 until fm.backStackEntryCount) {
                if (fm.getBackStackEntryAt(i).name == popTag) {
                    found = true
                    break
                }
            }
            if (!found) {
                // The tagged entry is no longer on the back stack: restore the selected item
                bottomNav.setSelectedItemId(selectedIndex.element)
            }
        }

        // Navigate to the graph if the controller has no current destination
        val cs = navController.value
        cs?.let {
            // A controller with no destination is sent to its graph id with no arguments, options
            // or extras.
            if (it.currentDestination == null) {
                it.navigate(
                    it.graph.id,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
