@file:JvmName("FragmentStringResolver")

package app.ui.common

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.di.factory.StringResources
import hu.jalbenex.core.BottomNavigationViewHandler

/** The string [textRes] as the fragment's screen shows it (StringResources; [hideWhenEmpty] as there). */
fun resolve(fragment: Fragment, @StringRes textRes: Int, hideWhenEmpty: Boolean): String =
    StringResources.getString(textRes, fragment.requireContext(), hideWhenEmpty)

/** Switches the main screen to its bottom-navigation item [itemId], opening that tab with [bundle] when given. */
fun navigate(fragment: Fragment, itemId: Int, scrollToTop: Boolean = false, bundle: Bundle? = null) {
    (fragment.activity as? BottomNavigationViewHandler)?.selectItem(itemId, scrollToTop, bundle)
}
