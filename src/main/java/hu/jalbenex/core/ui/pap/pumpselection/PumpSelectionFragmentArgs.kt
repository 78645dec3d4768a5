/*
 * Holds the pump station id the pump selection screen is opened with. fromBundle rebuilds it from
 * a Bundle and throws IllegalArgumentException when the key is missing or its value is null.
 */
package hu.jalbenex.core.ui.pap.pumpselection

import android.os.Bundle
import androidx.navigation.NavArgs

data class PumpSelectionFragmentArgs(val pumpStationId: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PumpSelectionFragmentArgs {
      // Sets the class loader on the Bundle before any value is read from it.
      bundle.setClassLoader(PumpSelectionFragmentArgs::class.java.classLoader)
      val __pumpStationId : String?
      if (bundle.containsKey("pumpStationId")) {
        __pumpStationId = bundle.getString("pumpStationId")
        if (__pumpStationId == null) {
          throw IllegalArgumentException("Argument \"pumpStationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pumpStationId\" is missing and does not have an android:defaultValue")
      }
      return PumpSelectionFragmentArgs(__pumpStationId)
    }
  }
}
