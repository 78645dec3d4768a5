/*
 * Holds no navigation actions; the private constructor blocks instances, and the companion is
 * empty.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.timeout

class FuelingInfoErrorFragmentDirections private constructor() {
  companion object
}
