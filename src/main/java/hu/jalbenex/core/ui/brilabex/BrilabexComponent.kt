/*
 * Injection entry points for the battery optimization and location permission screens of the
 * driving feature, on top of what RainbowCakeComponent provides.
 */
package hu.jalbenex.core.ui.brilabex

import co.bridato.rainbowcake.dagger.RainbowCakeComponent
import hu.jalbenex.core.ui.brilabex.battery.DisableBatteryOptimizationFragment
import hu.jalbenex.core.ui.brilabex.locationpermission.BrilabexLocationPermissionFragment

/** What the driving screens get from the application's injector. */
interface BrilabexComponent : RainbowCakeComponent {
    fun inject(fragment: DisableBatteryOptimizationFragment)

    fun inject(fragment: BrilabexLocationPermissionFragment)
}
