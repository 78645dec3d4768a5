@file:JvmName("FragmentStringResolver")

package app.ui.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import hu.jalbenex.core.BottomNavigationViewHandler

/** Switches the main screen to its bottom-navigation item [itemId], opening that tab with [bundle] when given. */
fun navigate(fragment: Fragment, itemId: Int, scrollToTop: Boolean = false, bundle: Bundle? = null) {
    (fragment.activity as? BottomNavigationViewHandler)?.selectItem(itemId, scrollToTop, bundle)
}
