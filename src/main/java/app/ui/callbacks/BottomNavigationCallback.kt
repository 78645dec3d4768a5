/*
 * Handles taps on bottom navigation items. A shared pendingAction holder marks a tap in progress
 * so a nested selection returns at once. A tap on the tab that is both on top of the back stack
 * and currently selected is refused. Otherwise the host decides whether the tap proceeds, and if
 * it does, the back stack is popped down to the entry named tag. pendingAction is cleared before
 * each return after the guard.
 */
package app.ui.callbacks

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.ui.MenuItemCallback
import com.google.android.material.navigation.NavigationBarView
import hu.jalbenex.core.ui.common.CoreBottomNavigationView
import kotlin.jvm.internal.Ref

class BottomNavigationCallback(
    private val host: MenuItemCallback,
    private val navView: CoreBottomNavigationView,
    private val fragmentManager: FragmentManager,
    private val menuItems: SparseArray<String>,
    private val pendingAction: Ref.ObjectRef<Any?>,
    private val tag: String?,
    private val handled: Ref.BooleanRef,
    private val navController: MutableLiveData<NavController?>
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Prevent re-trigger while handling
        if (pendingAction.element != null) return true
        // Storing the item before any other work makes a selection that arrives while this call
        // runs stop at the guard above.
        val clickRelay = pendingAction
        clickRelay.element = item
        // Name of the top back stack entry, or null when the stack is empty.
        val lastActiveTag = fragmentManager.backStackEntryCount
            .takeIf { it > 0 }
            ?.let { fragmentManager.getBackStackEntryAt(it - 1).name }
        val currentNavId = navView.selectedItemId
        // Example: tag "home", top entry "home" and menuItems maps the selected id to "home";
        // returning false leaves the selection unchanged.
        if (tag == lastActiveTag && menuItems[currentNavId] == tag) {
            pendingAction.element = null
            return false
        }

        val isAllowed = host.onMenuItemClick(item)

        if (isAllowed) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named tag is removed as well as
            // everything above it.
            fragmentManager.popBackStack(tag, 1)
        }

        pendingAction.element = null
        return isAllowed
    }
}
