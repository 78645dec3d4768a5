/*
 * Sets resource titles and fixed content descriptions on the bottom navigation items at positions
 * 0, 1, 3 and 4, and leaves position 2 unchanged.
 */
package app.main.ui

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.jalbenex.core.R
import app.di.factory.StringResources

public class BottomNavLabelUpdater {
  public fun updateBottomNavLabels(bottomNavContainerView: View) {
    // The view is looked up again for each item, so the container must hold a view with the
    // bottom_nav id, or the chained calls throw.
    val menuItem = bottomNavContainerView
      .findViewById<BottomNavigationView>(R.id.bottom_nav)
      .menu
      .getItem(0)
    menuItem.setTitle(StringResources.getString(R.string.nav_dashboard, bottomNavContainerView.context, false))
    // Content descriptions are literal strings, so unlike the titles they do not go through the
    // resource lookup.
    menuItem.setContentDescription("Početna")
    val menuItem2 = bottomNavContainerView
      .findViewById<BottomNavigationView>(R.id.bottom_nav)
      .menu
      .getItem(1)
    menuItem2.setTitle(
      StringResources.getString(
        R.string.nav_subscriptions,
        bottomNavContainerView.context,
        false
      )
    )
    menuItem2.setContentDescription("Tražilica")
    val menuItem3 = bottomNavContainerView
      .findViewById<BottomNavigationView>(R.id.bottom_nav)
      .menu
      .getItem(3)
    menuItem3.setTitle(StringResources.getString(R.string.nav_rewards, bottomNavContainerView.context, false))
    menuItem3.setContentDescription("Nagrade")
    val menuItem4 = bottomNavContainerView
      .findViewById<BottomNavigationView>(R.id.bottom_nav)
      .menu
      .getItem(4)
    menuItem4.setTitle(StringResources.getString(R.string.nav_profile, bottomNavContainerView.context, false))
    menuItem4.setContentDescription("Profil")
  }

}
