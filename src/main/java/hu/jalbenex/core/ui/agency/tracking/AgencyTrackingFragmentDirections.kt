/*
 * Declares no navigation actions: the private constructor prevents instances and the companion is
 * empty.
 */
package hu.jalbenex.core.ui.agency.tracking

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class AgencyTrackingFragmentDirections private constructor() {
  companion object {
  }
}
