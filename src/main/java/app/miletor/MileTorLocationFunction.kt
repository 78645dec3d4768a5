/*
 * Wraps the fragment's location-not-determined warning as a no-argument callback.
 */
package app.miletor

import hu.jalbenex.core.ui.miletor.MileTorFragment

class MileTorLocationFunction(private val receiver: MileTorFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.locationNotDeterminedWarning()
    }
}
