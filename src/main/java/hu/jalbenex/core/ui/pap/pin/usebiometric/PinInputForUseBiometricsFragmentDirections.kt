/*
 * Holds no navigation actions: the companion is empty and the private constructor blocks
 * instances.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PinInputForUseBiometricsFragmentDirections private constructor() {
  companion object {
  }
}
